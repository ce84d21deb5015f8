// Stand-in for foundation's collectIsPressedAsState on the composer stand-in r_2: a remembered
// state that an effect keeps up to date from the interaction source's presses and releases.
package links

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.U0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import kotlinx.coroutines.CoroutineScope

object PressStates {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectIsPressed(source: InteractionSource, composer: m_2, changed: Int): U0_2<Boolean> {
        var state = composer.K()
        if (state === l_2.a) {
            state = b_2.t(false)
            composer.f0(state)
        }
        val pressed = state as W_2<Boolean>
        val collect: suspend CoroutineScope.() -> Unit = {
            val presses = mutableListOf<Interaction>()
            source.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> presses.add(interaction)
                    is PressInteraction.Release -> presses.remove(interaction.press)
                    is PressInteraction.Cancel -> presses.remove(interaction.press)
                }
                pressed.value = presses.isNotEmpty()
            }
        }
        b_2.f(collect, composer, source)
        return pressed
    }
}
