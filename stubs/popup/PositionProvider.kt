// Stand-in for Compose's popup position provider, with sizes and the result packed into Longs
// (width or x in the high 32 bits, height or y in the low 32 bits).
package popup

import androidx.compose.ui.unit.LayoutDirection
import intgeometry.IntBounds

interface PositionProvider {
    fun calculatePosition(
        anchorBounds: IntBounds,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long
}
