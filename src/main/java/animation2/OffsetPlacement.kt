package animation2

import androidx.compose.ui.unit.LayoutDirection
import board.BoardCanvas
import board.BoardItem
import board.MeasureContext
import kotlin.jvm.internal.Lambda

/**
 * Places [placeable] aligned to the top-start corner of a [width] x [height] area.
 */
class OffsetPlacement(
    private val node: SlideOffsetNode,
    private val size: Long,
    private val width: Int,
    private val height: Int,
    private val measureContext: MeasureContext,
    private val placeable: BoardItem
) : Lambda<Unit>(1), (BoardCanvas) -> Unit {

    override fun invoke(canvas: BoardCanvas) {
        // Sizes and offsets are packed as (x shl 32) or (y and 0xffffffff).
        val containerSize = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
        val layoutDirection = measureContext.layoutDirection
        // Half the free width, for example (100 - 60) / 2 = 20.
        val centerX = ((containerSize shr 32).toInt() - (size shr 32).toInt()) / 2.0f
        val centerY = ((containerSize and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()) / 2.0f
        // The horizontal bias is mirrored for right-to-left layouts.
        val horizontalBias = if (layoutDirection == LayoutDirection.Ltr) -1.0f else -1 * -1.0f
        val one = 1.toFloat()
        // (1 + -1) * centerY is always 0, so the item sits on the top edge.
        val verticalOffset = (one + -1.0f) * centerY
        // Ltr bias -1 gives x = 0; Rtl bias 1 gives 2 * centerX, for example 40, placing it at the
        // right edge.
        val x = Math.round((horizontalBias + one) * centerX)
        // x goes into the high 32 bits and y into the low 32 bits.
        val offset = (Math.round(verticalOffset).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        BoardCanvas.place(canvas, placeable, offset)
    }
}
