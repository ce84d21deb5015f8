package viewutils

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

/** Shows the view when visible is true, else takes it out of the layout (GONE). */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Animates the layout changes around this view (a label whose text or visibility changes) through
 * its parent's layout transition; false stops animating them.
 */
fun View.enableSmoothTransition(enabled: Boolean) {
    val parent = parent as? ViewGroup ?: return
    if (enabled) {
        val transition = parent.layoutTransition ?: LayoutTransition().also { parent.layoutTransition = it }
        transition.enableTransitionType(LayoutTransition.CHANGING)
    } else {
        parent.layoutTransition?.disableTransitionType(LayoutTransition.CHANGING)
    }
}
