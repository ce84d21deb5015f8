// The project's expand campaign list block, under the obfuscated helper name (d_2.a) that the
// block renderer calls it by: the campaigns one under another and, when more are left, a button
// that names how many.
package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import app.campaign.CampaignBlockUiModel
import app.campaign.ExpandCampaignListUiModel
import app.campaign2.CampaignUtils
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme

/**
 * The block in compiled form (composer and change flags last). [onCampaignClick] takes a
 * campaign's position and model; [onShowMoreClick] is the button's.
 */
fun d_2.Companion.a(
    model: ExpandCampaignListUiModel,
    onCampaignClick: (Any?, Any?) -> Unit,
    onShowMoreClick: () -> Unit,
    modifier: Modifier,
    composer: androidx.compose.runtime.m_2,
    changed: Int,
) {
    val content: @Composable () -> Unit = { ExpandCampaignList(model, onCampaignClick, onShowMoreClick, modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun ExpandCampaignList(
    model: ExpandCampaignListUiModel,
    onCampaignClick: (Any?, Any?) -> Unit,
    onShowMoreClick: () -> Unit,
    modifier: Modifier,
) {
    val colors = LuxTheme.LocalLuxColors.current
    Column(modifier = modifier.fillMaxWidth()) {
        model.campaigns.forEachIndexed { position, campaign ->
            if (campaign is CampaignBlockUiModel) {
                CampaignUtils.campaignItem(
                    campaign,
                    { onCampaignClick(position, campaign) },
                    Modifier.padding(top = SpacingTokens.small),
                    currentComposer as androidx.compose.runtime.m_2,
                    0
                )
            }
        }
        if (model.moreCampaignsCount > 0) {
            Text(
                text = pluralStringResource(2131820553, model.moreCampaignsCount, model.moreCampaignsCount),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onShowMoreClick)
                    .padding(SpacingTokens.medium),
                color = Color(colors.foreground.toULong()),
                style = LuxTheme.typography.button,
                textAlign = TextAlign.Center
            )
        }
    }
}
