package theme

import androidx.compose.runtime.Composable
import app.ui.theme.LuxTheme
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

// The app theme's colours and typography (app.ui.theme) under the package the screens import.
val LocalAppColors get() = app.ui.theme.LocalAppColors
val LocalAppTypography get() = app.ui.theme.LocalAppTypography
