/*
 * Reads animatedAlpha on each call: source 0 sets it as the layer alpha, and any other source
 * returns it as a vertical IntOffset.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset

internal class StateLambda(
    private val animatedAlpha: State<Number>,
    private val source: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // Conversion to Int truncates toward zero, so a state value of 12.7 yields IntOffset(0,
        // 12).
        when (this.source) {
            0 -> {
                val scope = value as GraphicsLayerScope
                scope.alpha = animatedAlpha.value.toFloat()
                return Unit
            }
            else -> {
                // Vertical-only offset taken from the state
                return IntOffset(0, animatedAlpha.value.toInt())
            }
        }
    }
}
