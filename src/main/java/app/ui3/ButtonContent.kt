/*
 * Holds composable content blocks for buttons and a range slider. The two text-button lambdas
 * differ only in their string resource. Both draw that string in the theme's content colour with
 * its medium text style.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import app.ui.theme.LuxTheme
import app.security.UiHelpers
import filter.ui.model.QuickFilterUiModel2

internal object ButtonContent {
    @JvmField
    val rangeSliderContent: @Composable (RangeSliderState) -> Unit = { rangeSliderState ->
        UiHelpers.ToggleRow(rangeSliderState)
    }

    /**
     * The string, colour and typography are read inside the composable, so a theme or locale
     * change recomposes it with new values.
     */
    @JvmField
    val textButtonContent: @Composable RowScope.() -> Unit = {
        val stringRes = stringResource(2131952066)
        val accentColor = LuxTheme.LocalLuxColors.current.contentColor
        val textMedium = LuxTheme.LocalLuxTypography.current.textMedium
        Text(
            text = stringRes,
            color = accentColor,
            style = textMedium
        )
    }

    /**
     * Same as textButtonContent except for the string resource.
     */
    @JvmField
    val secondaryTextButtonContent: @Composable RowScope.() -> Unit = {
        val stringRes = stringResource(2131952030)
        val accentColor = LuxTheme.LocalLuxColors.current.contentColor
        val textMedium = LuxTheme.LocalLuxTypography.current.textMedium
        Text(
            text = stringRes,
            color = accentColor,
            style = textMedium
        )
    }

    // Content of the primary persistent button; the model is not read
    fun primaryPersistentButtonContent(filterModel: QuickFilterUiModel2): @Composable RowScope.() -> Unit = {
        Text(
            text = LocalResources.current.getQuantityString(
                2131820551,
                1237,
                1237
            )
        )
    }
}
