package app.gesture

import android.graphics.Matrix

/**
 * The zoom of an image view: its current, smallest and largest scale, the listener told of scale
 * changes, and the matrix that zooming adds to, applied to the view by applyMatrix.
 */
interface ZoomImageHolder {
    val minScale: Float
    val maxScale: Float
    val scaleChangeListener: Any?
    val transformMatrix: Matrix
    fun currentScale(): Float
    fun applyMatrix()
}
