package app.graphics

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Runs block with the size that content of intrinsicSize takes in this draw scope once scaled by
 * contentScale, moved to where alignment puts it. Content with no intrinsic size fills the scope.
 */
fun DrawScope.withAdjustedDrawSpace(
    intrinsicSize: Size,
    alignment: Alignment,
    contentScale: ContentScale,
    block: DrawScope.(Size) -> Unit,
) {
    if (intrinsicSize.isUnspecified || intrinsicSize.isEmpty() || size.isEmpty()) {
        block(size)
        return
    }
    val scale = contentScale.computeScaleFactor(intrinsicSize, size)
    val drawSize = Size(intrinsicSize.width * scale.scaleX, intrinsicSize.height * scale.scaleY)
    val offset = alignment.align(
        IntSize(drawSize.width.roundToInt(), drawSize.height.roundToInt()),
        IntSize(size.width.roundToInt(), size.height.roundToInt()),
        layoutDirection,
    )
    translate(offset.x.toFloat(), offset.y.toFloat()) {
        block(drawSize)
    }
}
