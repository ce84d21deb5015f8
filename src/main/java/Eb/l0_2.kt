// A composable lambda under its obfuscated name: kind 0 is ToggleableRow's trailing slot, a switch
// that shows [checked] (the row itself takes the click, so the switch has no handler of its own).
// No file builds another kind.
package Eb

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class l0_2(private val kind: Int, private val checked: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { Switch(checked = checked, onCheckedChange = null) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
