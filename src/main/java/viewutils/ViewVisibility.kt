package viewutils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object ViewVisibility {

    /** The children of [parent] of which at least [fraction] of the area shows on screen. */
    @JvmStatic
    fun visibleChildren(parent: ViewGroup, fraction: Double): List<View> = parent.children.filter { child ->
        val visible = Rect()
        val area = child.width.toDouble() * child.height
        area > 0 && child.getGlobalVisibleRect(visible) && visible.width().toDouble() * visible.height() >= fraction * area
    }.toList()
}
