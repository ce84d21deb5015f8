// Stand-in for androidx.core's colour compositing under the name the copied appcompat code uses:
// handed on to the served androidx.core.graphics.ColorUtils.
package colors

import androidx.core.graphics.ColorUtils

object ColorBlend {
    @JvmStatic
    fun compositeColors(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
