/*
 * Turns one untyped input into a side effect on the shared state, chosen by variant: variant 2
 * stores a DpSize as whole pixels, variant 3 returns a magnifier modifier whose size callback is a
 * fresh variant-2 instance on the same state and density, and other variants store a layout's
 * height in Dp. Readers of the state must know which variant last wrote it.
 */
package app.compose3

import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

/**
 * Size callbacks writing into [state], selected by [variant]; variant 3 builds a magnifier modifier.
 */
internal class MagnifierCallbacks internal constructor(
    private val density: Density,
    private val state: MutableState<Any?>,
    private val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (variant) {
        2 -> onApply(input)
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val function0 = input as Function0<Offset>
            val onSizeChanged = MagnifierCallbacks(density, state, 2)
            Modifier.magnifier(
                sourceCenter = { function0() },
                onSizeChanged = { size -> onSizeChanged(size) },
            )
        }
        else -> {
            val coordinates = input as LayoutCoordinates
            state.value = with(density) { coordinates.size.height.toDp() }
            Unit
        }
    }

    private fun onApply(input: Any?): Any {
        val size = input as DpSize
        // roundToPx rounds to the nearest pixel, so at density 2 a 10.3dp width becomes 21px.
        state.value = with(density) { IntSize(size.width.roundToPx(), size.height.roundToPx()) }
        return Unit
    }
}
