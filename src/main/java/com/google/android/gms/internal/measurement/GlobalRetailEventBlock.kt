// The project's global retail event block, under the obfuscated helper name (z1_2.d) that the
// block renderer calls it by: title, subtitle, a row of the event's campaigns with a see-more
// card at its end, and the see-all button.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.clickable
import composition.StandInItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.campaign.CampaignBlockUiModel
import app.campaign.GlobalRetailEventUiModel
import app.campaign2.CampaignUtils
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme
import de.fenrorel.lounge.solnomex.ui.compose.SeeAllSource
import kotlinx.collections.immutable.persistentListOf
import remoteimage.RemoteImage
import tracking.TrackVisibleItems

/**
 * One width shared by every campaign card and the see-more card, so the last card in the row
 * matches the campaign cards before it.
 */
private val campaignCardWidth = 280.dp

/**
 * The block in compiled form (composer and change flags last). [onCampaignClick] takes a
 * campaign's position and model, [onCampaignsVisible] the campaigns that came on screen,
 * [onSeeAllClick] the event's tab id and where the click came from.
 */
fun z1_2.d(
    model: GlobalRetailEventUiModel,
    onCampaignClick: (Any?, Any?) -> Unit,
    onCampaignsVisible: (Any?) -> Unit,
    onSeeAllClick: (Any?, Any?) -> Unit,
    modifier: Modifier,
    composer: androidx.compose.runtime.m_2,
    changed: Int,
) {
    // The block is wrapped in a composable lambda so this function, which only receives a composer
    // and change flags, can run it; the incoming changed value is not passed on, and the call
    // always gets 0.
    val content: @Composable () -> Unit = {
        GlobalRetailEventBlock(model, onCampaignClick, onCampaignsVisible, onSeeAllClick, modifier)
    }
    // The composable lambda is cast to its form that takes a composer and a change-flags Int,
    // which lets it be invoked directly with the composer handed to this function.
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

/**
 * Lays out, top to bottom, the title, the subtitle, the horizontally scrolling campaign row and
 * the see-all button text, then registers visibility tracking for the row.
 */
@Composable
private fun GlobalRetailEventBlock(
    model: GlobalRetailEventUiModel,
    onCampaignClick: (Any?, Any?) -> Unit,
    onCampaignsVisible: (Any?) -> Unit,
    onSeeAllClick: (Any?, Any?) -> Unit,
    modifier: Modifier,
) {
    // Each theme colour is turned into a Color through toULong before it is used for the text.
    val colors = LuxTheme.LocalLuxColors.current
    val campaigns = model.campaigns
    // The remembered list state keeps the row's scroll position across recomposition and is also
    // handed to TrackVisibleItems, so tracking reads the same positions the row shows.
    val listState = rememberLazyListState()
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = model.title,
            modifier = Modifier.padding(horizontal = SpacingTokens.medium),
            color = Color(colors.foreground.toULong()),
            style = LuxTheme.typography.titleSmall
        )
        Text(
            text = model.subtitle,
            modifier = Modifier.padding(horizontal = SpacingTokens.medium, vertical = SpacingTokens.extraSmall),
            color = Color(colors.greyStrong.toULong()),
            style = LuxTheme.typography.textSmall
        )
        LazyRow(
            state = listState,
            modifier = Modifier.padding(vertical = SpacingTokens.small),
            contentPadding = PaddingValues(horizontal = SpacingTokens.medium),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.small)
        ) {
            // Only CampaignBlockUiModel entries get a card, but position is still the entry's
            // index in model.campaigns, so a card at index 2 reports 2 even if index 1 drew
            // nothing.
            itemsIndexed(campaigns) { position, campaign ->
                if (campaign is CampaignBlockUiModel) {
                    // The click callback captures this position and campaign and passes them in
                    // that order to onCampaignClick.
                    StandInItem(position, campaign) { composer ->
                        CampaignUtils.campaignItem(campaign, { onCampaignClick(position, campaign) }, Modifier.width(campaignCardWidth), composer, 0)
                    }
                }
            }
            // The see-more card is always appended after every campaign, so it is shown even when
            // campaigns is empty.
            item {
                // The image is cropped to fill the card width, and a click reports CAROUSEL_CARD
                // as the source, which tells it apart from the button below.
                RemoteImage(
                    model.seeMoreImageUrl,
                    model.carouselAccessibilityLabel,
                    Modifier
                        .width(campaignCardWidth)
                        .clickable { onSeeAllClick(model.tabId, SeeAllSource.CAROUSEL_CARD) },
                    null,
                    Alignment.Center,
                    ContentScale.Crop
                )
            }
        }
        // The button uses the same onSeeAllClick and tabId as the see-more card and differs only
        // in source; clickable comes before padding, so the padded area responds too.
        Text(
            text = model.buttonText,
            modifier = Modifier
                .clickable { onSeeAllClick(model.tabId, SeeAllSource.BUTTON) }
                .padding(horizontal = SpacingTokens.medium, vertical = SpacingTokens.small),
            color = Color(colors.foreground.toULong()),
            style = LuxTheme.typography.button
        )
    }
    // Each position handed back is used as an index into campaigns, and that campaign is reported
    // on its own in a one-element persistent list.
    TrackVisibleItems(campaigns, listState) { position -> onCampaignsVisible(persistentListOf(campaigns[position])) }
}
