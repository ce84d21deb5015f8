/*
 * Maps the current Lux colours and text styles onto the names the screens use. AppColors and
 * AppTypography hold only a Lux object and compute each named value from it on every read.
 * LocalAppColors and LocalAppTypography build a new wrapper from LuxTheme's composition locals
 * each time current is read, so a theme change reaches the screens when they next recompose.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The Lux colours that LuxTheme provides, under the names that the search, sign-on and article
 * screens read them by (LocalAppColors.current). Equal for the same Lux theme, so a cache keyed on
 * the hash is rebuilt when the theme changes.
 */
data class AppColors internal constructor(private val lux: AppThemeState) {
    /**
     * Many names share one slot: textPrimary, text, heading, contentPrimary, buttonContent,
     * cursor, borderFocused and overlayBackground all read foreground, so changing that Lux colour
     * changes all of them.
     */
    val textPrimary: Color get() = color(lux.foreground)
    val text: Color get() = color(lux.foreground)
    val heading: Color get() = color(lux.foreground)
    val textError: Color get() = color(lux.error)
    val contentPrimary: Color get() = color(lux.foreground)
    val contentSecondary: Color get() = color(lux.greyStrong)
    val secondaryText: Color get() = color(lux.greyStrong)
    val textOnImage: Color get() = color(lux.onPrimary)
    /**
     * The only entry not taken from the theme; it stays white whatever Lux colours are provided.
     */
    val textWhite: Color get() = Color.White
    val onOverlay: Color get() = color(lux.onPrimary)
    val textHighlight: Color get() = color(lux.highlight)
    val buttonContent: Color get() = color(lux.foreground)
    val disabled: Color get() = color(lux.disabledContainer)
    val screenBackground: Color get() = color(lux.background)
    val backgroundOverlay: Color get() = color(lux.background)
    val backgroundSecondary: Color get() = color(lux.greySubtle)
    val tileBackground: Color get() = color(lux.surface)
    val surface: Color get() = color(lux.surface)
    val fieldBackground: Color get() = color(lux.greySubtle)
    val fieldFocusedBackground: Color get() = color(lux.greyMuted)
    val gradientBase: Color get() = color(lux.background)
    val overlayBackground: Color get() = color(lux.foreground)
    val textDisabled: Color get() = color(lux.disabledContent)
    val cursor: Color get() = color(lux.foreground)
    val border: Color get() = color(lux.greyMedium)
    val borderFocused: Color get() = color(lux.foreground)
    val borderDisabled: Color get() = color(lux.disabledContainer)
    val textAccent: Color get() = color(lux.accent)
    val background: Color get() = color(lux.background)
    val divider: Color get() = color(lux.divider)

    /**
     * toULong keeps all 64 bits, so a Long with its top bit set (a negative value) still gives the
     * same packed colour.
     */
    private fun color(packed: Long) = Color(packed.toULong())
}

/** The Lux typography under the names those screens read it by (LocalAppTypography.current). */
class AppTypography internal constructor(private val lux: LuxTypography) {
    /**
     * As in AppColors, each style is looked up on read; header and title both give lux.title, and
     * tileLabel and labelMedium both give lux.button.
     */
    val body: TextStyle get() = lux.text
    val header: TextStyle get() = lux.title
    val tileLabel: TextStyle get() = lux.button
    val bodyLarge: TextStyle get() = lux.textLarge
    val title: TextStyle get() = lux.title
    val headlineSmall: TextStyle get() = lux.titleMedium
    val labelMedium: TextStyle get() = lux.button
    val link: TextStyle get() = lux.link
    val caption: TextStyle get() = lux.textExtraSmall
}

object LocalAppColors {
    val current: AppColors
        /**
         * Reads only the composition local, so it must be read inside composition and wraps
         * whatever LuxTheme provides there.
         */
        @Composable @ReadOnlyComposable get() = AppColors(LuxTheme.LocalLuxColors.current)
}

object LocalAppTypography {
    val current: AppTypography
        @Composable @ReadOnlyComposable get() = AppTypography(LuxTheme.LocalLuxTypography.current)
}
