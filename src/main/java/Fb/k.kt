// The project's theme class under its obfuscated name: its composition locals as the composer
// stand-in r_2 reads them: a the colours (an e_2 over the Lux colours), b the typography (a g_2
// over the Lux typography). The stand-in LuxTheme.ProvideLuxTheme provides both for the theme in
// force; outside it they read the light Lux theme.
package Fb

import androidx.compose.runtime.V0_2
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTypography

object k {
    @JvmField
    val a = V0_2({ e_2(AppThemeState.Light) })

    @JvmField
    val b = V0_2({ g_2(LuxTypography()) })
}
