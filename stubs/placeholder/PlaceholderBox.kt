// Stand-in for the design system's loading indicator under the name that the project's decompiled
// composables call it by (placeholder.PlaceholderBox.show): it records a "ProgressIndicator" node with
// its modifier in the composer stand-in r_2, which composition.StandInContent shows as the served
// progress indicator.
package placeholder

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

object PlaceholderBox {
    /** The indicator: the composer's flags, then the composer and the modifier. */
    @JvmStatic
    fun show(changed: Int, defaults: Int, composer: m_2, modifier: Any?) {
        (composer as r_2).emit("ProgressIndicator").props["modifier"] = modifier
    }
}
