// Stand-in for an obfuscated Lux composable: a section header showing a text, in its default-mask
// form (defaults bit 1: no modifier). Like the text composables of compose.sheet.internal.V1_2, it
// records a "Header" node with its text and modifier in the composer stand-in r_2, shown as a
// served Text by composition.StandInContent.
package content

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

object Headers {
    @JvmStatic
    fun header(text: String, modifier: Any?, composer: m_2, changed: Int, defaults: Int) {
        val node = (composer as r_2).emit("Header")
        node.props["text"] = text
        node.props["modifier"] = modifier
    }
}
