/*
 * Supplies the highlighted early-access colours: background from the Lux premium colour and text
 * from the foreground colour, both read from the current composition, so only callable while
 * composing.
 */
package app.loyalty3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.LuxTheme
import kotlinx.parcelize.Parcelize

@Parcelize
internal data object EarlyAccessStyle : ThemeColors {

    override val isHighlighted: Boolean
        get() = true

    @Composable
    override fun getBackgroundColor(): Color =
        Color(LuxTheme.LocalLuxColors.current.premium.toULong())

    @Composable
    override fun getTextColor(): Color =
        Color(LuxTheme.LocalLuxColors.current.foreground.toULong())

    override fun toString(): String = "EarlyAccess"
}
