/*
 * Pairs a shader brush with an alpha as top-bar state, returning the shader as its brush and an
 * unspecified color as default key.
 */
package app.ui.brush

import app.graphics.Brush
import app.graphics.Color
import app.graphics.ShaderBrush

data class BrushStyle(val value: ShaderBrush, override val alpha: Float) : ActiveTopBarState {
    override val defaultKey: Long
        get() = Color.UNSPECIFIED

    override val brush: Brush
        get() = value

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
