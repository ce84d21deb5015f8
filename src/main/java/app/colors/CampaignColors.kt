package app.colors

import androidx.compose.runtime.Composer
import app.ui.theme.AppThemeState

/** The campaign tile's colours in the compiled form (composer last); packed colours, as AppThemeState holds them. */
object CampaignColors {
    /** The panel under the campaign image (subtitle, countdown, discount): the theme's surface. */
    @JvmStatic
    fun detailsBackground(colors: AppThemeState, composer: Composer): Long = colors.surface
}
