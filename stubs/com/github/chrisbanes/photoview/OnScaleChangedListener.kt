// Stand-in for PhotoView's scale listener (com.github.chrisbanes, not served here).
package com.github.chrisbanes.photoview

fun interface OnScaleChangedListener {
    fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float)
}
