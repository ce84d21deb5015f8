// Stand-in for material3's MaterialTheme.colorScheme as the project's decompiled composables read
// it from the composer stand-in r_2: the colour scheme provided under [local], or material3's
// light colour scheme where none is provided.
package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.m_2

object LuxColorScheme {
    @JvmField
    val local = V0_2({ lightColorScheme() })

    @JvmStatic
    fun current(composer: m_2): ColorScheme = composer.j(local) as ColorScheme
}
