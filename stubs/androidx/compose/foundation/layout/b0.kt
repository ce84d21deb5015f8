// Stand-in for an obfuscated foundation-layout class: window insets limited to some sides
// (WindowInsets.only). sides is WindowInsetsSides' bit set: 8 left and 4 right in left-to-right
// layouts, 2 left and 1 right in right-to-left ones, 16 top, 32 bottom; sides not in it are 0.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class b0(private val insets: WindowInsets, private val sides: Int) : WindowInsets {
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        if ((sides and if (layoutDirection == LayoutDirection.Ltr) 8 else 2) != 0) insets.getLeft(density, layoutDirection) else 0

    override fun getTop(density: Density): Int = if ((sides and 16) != 0) insets.getTop(density) else 0

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        if ((sides and if (layoutDirection == LayoutDirection.Ltr) 4 else 1) != 0) insets.getRight(density, layoutDirection) else 0

    override fun getBottom(density: Density): Int = if ((sides and 32) != 0) insets.getBottom(density) else 0
}
