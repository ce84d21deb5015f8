/*
 * Renders one category entry of a cross-campaign tab. tabbedEntry takes a composer from its caller
 * and runs the private composable TabbedCcfEntry with it. TabbedCcfEntry lays out a clickable row
 * holding an optional icon and the title, then a divider when the entry asks for one.
 */
package app.functions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme
import category.tab.model.TabbedCcfEntryUiModel
import remoteimage.RemoteImage

/**
 * A cross-campaign tab's category entry in the compiled form that the block renderer calls it
 * by (the composer and change flags last): icon and title in a row, a divider below when the
 * entry has one; a click hands the category id to [onCategoryClick].
 */
object SingleFactory {
    @JvmStatic
    fun tabbedEntry(
        entry: TabbedCcfEntryUiModel,
        onCategoryClick: (Any?) -> Unit,
        modifier: Modifier,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
    ) {
        // The composable is wrapped in a lambda so that it can be started with the composer the
        // caller passed in.
        val content: @Composable () -> Unit = { TabbedCcfEntry(entry, onCategoryClick, modifier) }
        // The cast relies on a @Composable lambda being callable with a Composer and an Int of
        // change flags. The call passes 0 for the flags, not changed.
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun TabbedCcfEntry(entry: TabbedCcfEntryUiModel, onCategoryClick: (Any?) -> Unit, modifier: Modifier) {
        val colors = LuxTheme.LocalLuxColors.current
        Column(modifier = modifier.fillMaxWidth()) {
            // Only the row is clickable, so tapping the divider sends nothing. The 12.dp vertical
            // padding sets the height of the touch area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCategoryClick(entry.categoryId) }
                    .padding(horizontal = SpacingTokens.medium, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val iconUrl = entry.iconUrl
                // Without an icon, the spacer is left out as well, so the title starts right at
                // the row's horizontal padding.
                if (iconUrl != null) {
                    RemoteImage(iconUrl, null, Modifier.size(24.dp), null, Alignment.Center, ContentScale.Fit)
                    Spacer(Modifier.width(SpacingTokens.medium))
                }
                // The theme stores its colors as packed Long values, so toULong turns each one
                // back into a Compose Color.
                Text(
                    text = entry.title,
                    color = Color(colors.foreground.toULong()),
                    style = LuxTheme.typography.textMedium
                )
            }
            if (entry.divider) {
                HorizontalDivider(color = Color(colors.divider.toULong()))
            }
        }
    }
}
