package app.ui.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * The theme's ripple for LuxTheme.ProvideLuxTheme: the content colour (unspecified) at the theme's
 * default alphas, as RippleDefaults.rememberRippleState gives them with both defaults.
 */
@Composable
internal fun luxRippleStates(): LuxRippleStates = remember { LuxRippleStates() }

internal class LuxRippleStates {
    val color: State<Color> = mutableStateOf(Color.Unspecified)
    val alpha: State<RippleAlpha> = mutableStateOf(RippleDefaults.defaultRippleAlpha)
}
