package touch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * The one touch delegate a parent view can hold, standing for several: each child that widens its
 * touch area adds its own [TouchDelegate] to [delegates], and a touch goes to every one of them.
 */
class TouchDelegateComposite(view: View) : TouchDelegate(Rect(), view) {

    val delegates: MutableList<TouchDelegate> = ArrayList()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = false
        for (delegate in delegates) {
            // Each delegate offsets the event into its child's coordinates; it gets its own copy.
            val copy = MotionEvent.obtain(event)
            handled = delegate.onTouchEvent(copy) || handled
            copy.recycle()
        }
        return handled
    }
}
