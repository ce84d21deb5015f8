/*
 * An ImageSource that identifies an image by an integer drawable resource id, with value semantics
 * over that id.
 */
package app.ui.compose;

import outline.OutlineHelpers;

public final class DrawableResource implements ImageSource {
    public final int resourceId;

    public DrawableResource(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Two instances match when both are DrawableResource with the same id. Null or any other
     * ImageSource gives false.
     */
    public final boolean equals(Object other) {
        if (other instanceof DrawableResource && this.resourceId == ((DrawableResource) other).resourceId) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.resourceId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Drawable(resourceId=");
        return OutlineHelpers.appendIntAndClose(this.resourceId, ")", sb);
    }
}
