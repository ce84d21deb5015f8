package common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier

/**
 * Composables in the compiled form that decompiled code calls (changed flags, defaults mask,
 * composer, then the parameters).
 */
object Helpers {

    /** An empty slot: takes the modifier's space and draws nothing. */
    @JvmStatic
    fun Placeholder(changed: Int, defaults: Int, composer: m_2, modifier: Modifier?) {
        val content: @Composable () -> Unit = {
            Spacer(if (defaults and 1 != 0 || modifier == null) Modifier else modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
