package app.loyalty3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.LuxTheme
import kotlinx.parcelize.Parcelize

/**
 * Highlighted counterpart of DefaultStyle, used by EarlyAccessUnlockState. Its colours also come
 * from the LuxTheme of the current composition.
 */
@Parcelize
internal data object EarlyAccessStyle : ThemeColors {

    override val isHighlighted: Boolean
        get() = true

    @Composable
    override fun getBackgroundColor(): Color =
        LuxTheme.LocalLuxColors.current.loyaltyEarlyAccessBackground

    @Composable
    override fun getTextColor(): Color =
        LuxTheme.LocalLuxColors.current.loyaltyEarlyAccessText

    override fun toString(): String = "EarlyAccess"
}
