package viewutils

import android.animation.LayoutTransition
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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

/** Picks the label's typeface by the flag: bold when true (the error line of a form), else normal. */
fun TextView.setSelectableTypeface(selected: Boolean) {
    setTypeface(Typeface.create(typeface, if (selected) Typeface.BOLD else Typeface.NORMAL))
}
