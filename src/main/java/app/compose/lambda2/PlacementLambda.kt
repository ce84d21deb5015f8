package app.compose.lambda2

import animation.AnimatedValue
import app.auth.sso.Provider2
import androidx.compose.foundation.lazy.layout.C_2
import drawing.DrawingScope
import drawing.StrokeStyle
import placement.BoardCanvas
import placement.BoardItem
import units.Timestamp

// Draws a line from the top centre to the bottom centre of the canvas.
fun VerticalLineLambda(color: Long, stroke: StrokeStyle): (DrawingScope) -> Unit =
    { contentScope ->
        val width = Float.fromBits((contentScope.size shr 32).toInt())
        // offsets are packed with x in the high 32 bits and y in the low 32 bits
        val start = ((width / 2f).toRawBits().toLong() shl 32) or
            (0f.toRawBits().toLong() and 0xffffffffL)
        val centerX = Float.fromBits((contentScope.size shr 32).toInt()) / 2f
        val height = Float.fromBits((contentScope.size and 0xffffffffL).toInt())
        val end = (centerX.toRawBits().toLong() shl 32) or
            (height.toRawBits().toLong() and 0xffffffffL)
        val pathEffect = stroke.pathEffect
        // 464 marks cap, alpha, color filter and blend mode as defaulted
        DrawingScope.drawLineDefaults(contentScope, color, start, end, stroke.width, pathEffect, 464)
    }

/**
 * The highlight is drawn only while selected or active; both values must be Booleans, or the casts
 * throw.
 */
fun HighlightLambda(color: Long, value: Provider2): (DrawingScope) -> Unit =
    { contentScope ->
        if (value.selected.value as Boolean || value.active.value as Boolean) {
            // 126 leaves every argument except the color defaulted
            DrawingScope.drawRectDefaults(contentScope, color, 0L, 0f, null, 126)
        }
    }

/**
 * Each invocation places the same item at the same captured position.
 */
fun PlacementLambda(position: Long, item: BoardItem): (BoardCanvas) -> Unit = { contentScope ->
    BoardCanvas.place(contentScope, item, position)
}

/**
 * The snapshot value must be a Timestamp. The combined delta is passed to g before c is invoked,
 * so c runs after the update.
 */
fun PlacementDeltaLambda(offset: Long, item: C_2): (AnimatedValue) -> Unit = { snapshot ->
    val delta = Timestamp.combine((snapshot.value as Timestamp).value, offset)
    item.g(delta)
    item.c.invoke()
}
