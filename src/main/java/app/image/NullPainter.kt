/*
 * Painter that draws nothing and has no intrinsic size. It returns true for alpha and color filter
 * without storing them, so Compose does not apply them itself.
 */
package app.image

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.drawscope.DrawScope

internal data object NullPainter : Painter() {
    override val intrinsicSize get() = Size.Unspecified

    override fun applyAlpha(alpha: Float) = true

    override fun applyColorFilter(colorFilter: ColorFilter?) = true

    override fun DrawScope.onDraw() = Unit

    override fun toString() = "NullPainter"
}
