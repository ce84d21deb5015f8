/*
 * Wraps a painter, with a fixed alpha and color filter, as a (DrawScope, Size) callback; calling
 * it draws the painter at the given size with those settings.
 */
package app.image

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DrawLambda(private val painter: Painter, private val alpha: Float, private val colorFilter: ColorFilter?) : Function2<DrawScope, Size, Unit> {
    override fun invoke(drawScope: DrawScope, size: Size) {
        with(painter){ drawScope.draw(size, alpha, colorFilter) }
    }
}
