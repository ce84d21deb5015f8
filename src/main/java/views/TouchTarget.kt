package views

import android.view.View
import app.ui.recycler.DeferredAction

/**
 * Grows this view's touch area to at least [size] pixels in each direction, once its parent is
 * laid out (DeferredAction kind 1, which counts in dp).
 */
fun View.setTouchTargetSize(size: Int) {
    val parent = parent as View
    parent.post(DeferredAction(this, parent, (size / resources.displayMetrics.density).toInt()))
}
