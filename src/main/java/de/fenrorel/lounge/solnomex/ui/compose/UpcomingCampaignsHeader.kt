package de.fenrorel.lounge.solnomex.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme
import de.fenrorel.lounge.R

/**
 * The header row over the category tab's upcoming campaigns: the upcoming section's title on the
 * surface, casting a shadow while [elevated] (UpcomingCampaignsHeaderView's state).
 */
@Composable
fun UpcomingCampaignsHeader(elevated: Boolean) {
    Surface(modifier = Modifier.fillMaxWidth(), shadowElevation = if (elevated) 4.dp else 0.dp) {
        Text(
            text = stringResource(R.string.my_lounge_title_upcoming_tab),
            modifier = Modifier.padding(horizontal = SpacingTokens.m, vertical = SpacingTokens.s),
            style = LuxTheme.LocalLuxTypography.current.titleSmall,
        )
    }
}
