/*
 * Treats a scroll step as handled only when its vertical distance beats the horizontal one; equal
 * distances do not count.
 */
package app.ui.recycler

import android.view.GestureDetector
import android.view.MotionEvent

class VerticalScrollListener : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return Math.abs(distanceY) > Math.abs(distanceX)
    }
}
