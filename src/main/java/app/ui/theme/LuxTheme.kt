/*
 * Gives composables the app theme through composition locals: colours, typography, the default
 * text style and content colour, ripple indication and its configuration, and text selection
 * colours. The colour state stores packed colour values, which are converted to Color where a
 * local needs one. A second overload takes an explicit composer and change flags, provides the
 * colour and typography locals, and also fills two further locals from the same colours and
 * typography. The colors and typography properties read the current values back inside
 * composition.
 */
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
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

internal object LuxTheme {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun ProvideLuxTheme(
        colors: AppThemeState,
        typography: LuxTypography,
        content: @Composable () -> Unit
    ) {
        // The ripple and its states are created in composition, so they are read again on each
        // recomposition of this call.
        val rippleIndication = ripple()
        val rippleStates = luxRippleStates()
        // The brand colour is stored as packed bits; the ULong constructor turns them into a
        // Color.
        val brand = Color(colors.brand.toULong())
        CompositionLocalProvider(
            LocalLuxColors provides colors,
            LocalLuxTypography provides typography,
            LocalTextStyle provides typography.text,
            LocalContentColor provides Color(colors.foreground.toULong()),
            LocalIndication provides rippleIndication,
            LocalRippleConfiguration provides RippleConfiguration(
                rippleStates.color.value,
                rippleStates.alpha.value
            ),
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = brand,
                backgroundColor = brand.copy(alpha = 0.4f)
            ),
            content = content
        )
    }

    /** The same theme for code that the stand-in composer runs (RippleDefaults.RippleButton). */
    @JvmStatic
    fun ProvideLuxTheme(colors: AppThemeState, typography: LuxTypography, content: Any, composer: m_2, changed: Int) =
        b_2.b(
            arrayOf(
                LocalLuxColors provides colors,
                LocalLuxTypography provides typography,
                // The same theme under the locals that the decompiled composables read (Fb.k).
                o0_2(Fb.k.a, Fb.e_2(colors)),
                o0_2(Fb.k.b, Fb.g_2(typography)),
            ),
            content, composer, changed,
        )

    /**
     * Readers outside any provider get the light colours; as a static local, a new value
     * recomposes the whole provided subtree.
     */
    @JvmField
    val LocalLuxColors = staticCompositionLocalOf { AppThemeState.Light }
    /**
     * Without a provider, the default LuxTypography is used.
     */
    @JvmField
    val LocalLuxTypography = staticCompositionLocalOf { LuxTypography() }

    /** The colours that the nearest ProvideLuxTheme gives, under the names composables read them by. */
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    /** The typography that the nearest ProvideLuxTheme gives. */
    val typography: LuxTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalLuxTypography.current

}

// The theme's locals under the top-level names that composables import them by.
internal val LocalLuxColors get() = LuxTheme.LocalLuxColors
/**
 * Top-level aliases that return the same locals held on LuxTheme.
 */
internal val LocalLuxTypography get() = LuxTheme.LocalLuxTypography
