/*
 * Key for a window: it snapshots the group's WindowId once and delegates equals and hashCode to
 * it, so groups in one window yield equal keys.
 */
package app.transition;

import android.view.ViewGroup;
import android.view.WindowId;

public final class WindowIdKey {
    public final WindowId windowId;

    public WindowIdKey(ViewGroup viewGroup) {
        this.windowId = viewGroup.getWindowId();
    }

    public final boolean equals(Object other) {
        return (other instanceof WindowIdKey) && ((WindowIdKey) other).windowId.equals(this.windowId);
    }

    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
