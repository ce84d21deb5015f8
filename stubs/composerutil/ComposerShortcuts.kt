// Stand-in for the composer shortcuts that the project's decompiled composables call: a
// remembered interaction source (the served foundation MutableInteractionSource).
package composerutil

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.m_2

object ComposerShortcuts {
    /** A new interaction source, kept in the composition's current slot. */
    @JvmStatic
    fun rememberNewInteractionSource(composer: m_2): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.f0(source)
        return source
    }
}
