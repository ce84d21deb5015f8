/*
 * Wraps the scope through scope.b in a border built from borderWidth, a brush from borderColor and
 * ButtonShapes.outline, then hands it to o_2.a, unless the flag check routes to Q().
 */
package app.ui.compose

import androidx.compose.foundation.BorderModifierNodeElement

class BorderedButtonContent(
    private val borderWidth: Float,
    private val borderColor: Long,
) : (androidx.compose.foundation.layout.r_2, androidx.compose.runtime.m_2, Int) -> Unit {
    override operator fun invoke(
        scope: androidx.compose.foundation.layout.r_2,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
    ) {
        val dirty = if ((changed and 6) == 0) {
            changed or if ((composer as androidx.compose.runtime.r_2).f(scope)) 4 else 2
        } else {
            changed
        }
        // Example: changed 16 with f(scope) false gives dirty 18, which passes the mask, so z()
        // decides. With f(scope) true, dirty is 20, masks to 16, and the border is always built.
        if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.r_2).z()) {
            (composer as androidx.compose.runtime.r_2).Q()
        } else {
            // Empty box that only draws the border.
            val brush = y0.O_2(borderColor)
            val shape = ButtonShapes.outline
            androidx.compose.foundation.layout.o_2.a(
                scope.b(BorderModifierNodeElement(borderWidth, brush, shape)),
                composer,
                0,
            )
        }
    }
}
