/*
 * Once before the next draw, spreads a LinearLayout's children by inserting Space views between
 * them, sized from the leftover width and capped at maxSpacing.
 */
package app.feedback

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Space

class ChildSpacingPreDrawListener(
    private val container: LinearLayout,
    private val maxSpacing: Int,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removing itself first keeps the spaces from being added again on later draws.
        container.viewTreeObserver.removeOnPreDrawListener(this)

        val childWidth = container.getChildAt(0).width
        val totalChildWidth = childWidth * container.childCount
        val availableSpace = container.width - totalChildWidth
        val numberOfGaps = container.childCount + 1
        val proposedSpacing = availableSpace / numberOfGaps
        // Example: width 1000 and three 200-wide children give 400 / 4 = 100, then capped to
        // maxSpacing if that is smaller.
        val effectiveSpacing = proposedSpacing.coerceAtMost(maxSpacing)

        // Spaces go to the odd positions, i.e. between the children
        (0 until container.childCount * 2 - 1)
            .filter { it % 2 == 1 }
            .forEach { i ->
                container.addView(
                    Space(container.context).apply {
                        layoutParams = LinearLayout.LayoutParams(effectiveSpacing, 1)
                    },
                    i,
                )
            }

        return true
    }
}
