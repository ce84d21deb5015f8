// Stand-in for the image viewer's zoom state: whether the image has been zoomed, and the callback
// told (with the image size) when zooming starts.
package zoomstate

import android.util.Size

interface ZoomState {
    var hasZoomed: Boolean
    val onZoomStart: ((Size) -> Unit)?
}
