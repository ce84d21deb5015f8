// The project's theme composable under its obfuscated name, as the composer stand-in runs it: the
// app theme around the content (RippleDefaults.RippleButton, theme.AppTheme's stand-in form).
package Fb

import androidx.compose.runtime.m_2
import app.ui.theme.RippleDefaults

object j {
    @JvmStatic
    fun a(darkTheme: Boolean, content: composables.ComposableLambda, composer: m_2, changed: Int) =
        RippleDefaults.RippleButton(darkTheme, content, composer, changed)
}
