package app.imageviewer

import android.graphics.Bitmap
import app.ui.state.FullScreenImagePagerAdapter
import com.github.chrisbanes.photoview.OnScaleChangedListener
import com.github.chrisbanes.photoview.PhotoView

/**
 * A full-screen gallery page's zoom (kind 2): after each scale change the pager's zoom listener
 * learns whether the page's image is zoomed in.
 */
class ScaleChangeListener(
    val adapter: FullScreenImagePagerAdapter,
    val bitmap: Bitmap,
    val photoView: PhotoView,
    val kind: Int,
) : OnScaleChangedListener {

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        adapter.zoomSizeListener?.invoke(photoView.scale > 1f)
    }
}
