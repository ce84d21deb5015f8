package app.loyalty3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.LuxTheme
import kotlinx.parcelize.Parcelize

/**
 * Colours for the non-highlighted state. They are read from the current LuxTheme, so they can only
 * be resolved inside a composition.
 */
@Parcelize
internal data object DefaultStyle : ThemeColors {

    override val isHighlighted: Boolean
        get() = false

    @Composable
    override fun getBackgroundColor(): Color =
        LuxTheme.LocalLuxColors.current.loyaltyDefaultBackground

    @Composable
    override fun getTextColor(): Color =
        LuxTheme.LocalLuxColors.current.loyaltyDefaultText

    override fun toString(): String = "Default"
}
