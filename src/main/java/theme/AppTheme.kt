package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.m_2
import app.ui.theme.LuxTheme
import app.ui.theme.RippleDefaults
import app.ui.theme.ResourceStyles
import app.ui.theme.RippleThemes

/**
 * The app's theme around composed content: the Lux colours (the dark set when [darkTheme]) and
 * typography, as RippleDefaults.RippleButton provides them to the decompiled screens.
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    LuxTheme.ProvideLuxTheme(
        if (darkTheme) RippleThemes.lightRippleTheme else RippleThemes.darkRippleTheme,
        ResourceStyles.iconStyle,
        content,
    )
}

/** The same theme for code that the composer stand-in runs: RippleDefaults.RippleButton. */
object AppTheme {
    @JvmStatic
    fun wrap(darkTheme: Boolean, content: composables.ComposableLambda, composer: m_2, changed: Int) =
        RippleDefaults.RippleButton(darkTheme, content, composer, changed)
}

// The app theme's colours and typography (app.ui.theme) under the package the screens import.
val LocalAppColors get() = app.ui.theme.LocalAppColors
val LocalAppTypography get() = app.ui.theme.LocalAppTypography
