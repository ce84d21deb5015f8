/*
 * Draws one horizontal line in color along the bottom, using progress as the inset on each side
 * and contentPadding as the stroke width.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DrawBehindShadow(
    private val progress: Dp,
    private val contentPadding: Dp,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val height = drawScope.size.height
        val inset = with(drawScope) { progress.toPx() }
        val strokeWidth = with(drawScope) { contentPadding.toPx() }
        // Line along the bottom edge, inset horizontally on both sides
        val start = Offset(inset, height)
        // Example: width 100px and inset 8px give x=8 to x=92.
        val end = Offset(drawScope.size.width - inset, height)
        drawScope.drawLine(color, start, end, strokeWidth)
    }
}
