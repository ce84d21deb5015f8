package app.ui.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

internal object LuxTheme {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ProvideLuxTheme(
        colors: AppThemeState,
        typography: LuxTypography,
        content: @Composable () -> Unit
    ) {
        val rippleIndication = ripple()
        val rippleStates = luxRippleStates()
        // The text style and content color are also provided as the Material3 locals, so plain
        // Text picks up the Lux body style and color without arguments. The selection background
        // is the brand color at 40% alpha.
        CompositionLocalProvider(
            LocalLuxColors provides colors,
            LocalLuxTypography provides typography,
            LocalTextStyle provides typography.text,
            LocalContentColor provides colors.contentColor,
            LocalIndication provides rippleIndication,
            LocalRippleConfiguration provides RippleConfiguration(
                rippleStates.color.value,
                rippleStates.alpha.value
            ),
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = colors.brand,
                backgroundColor = colors.brand.copy(alpha = 0.4f)
            ),
            content = content
        )
    }

    /**
     * Static locals recompose the whole provided subtree when their value changes. Outside
     * ProvideLuxTheme, readers get Light colors and default typography.
     */
    val LocalLuxColors = staticCompositionLocalOf { AppThemeState.Light }
    val LocalLuxTypography = staticCompositionLocalOf { LuxTypography() }

}
