// Stand-in for PhotoView (com.github.chrisbanes, not served here): an image view that zooms with a
// pinch, between 1x and 3x, and tells a listener each scale change.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var scaleChangeListener: OnScaleChangedListener? = null

    var scale: Float = 1f
        set(value) {
            field = value.coerceIn(1f, 3f)
            scaleX = field
            scaleY = field
        }

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale *= detector.scaleFactor
            scaleChangeListener?.onScaleChange(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    fun setOnScaleChangeListener(listener: OnScaleChangedListener?) {
        scaleChangeListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return detector.isInProgress || super.onTouchEvent(event)
    }
}
