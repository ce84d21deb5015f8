/*
 * Receives a load result through setResult. setHeight casts to ImageTargetImpl, which throws
 * ClassCastException for other targets, and sets the size to (0, heightPx).
 */
package app.image;

import android.util.Size;

public interface ImageTarget {

    void setResult(Object result);

    static void setHeight(ImageTarget target, int heightPx) {
        ImageTargetImpl impl = (ImageTargetImpl) target;
        impl.size = new Size(0, heightPx);
    }
}
