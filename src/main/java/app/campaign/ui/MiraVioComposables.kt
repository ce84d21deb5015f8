package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import composition.StandInItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.campaign.CampaignBlockUiModel
import app.campaign2.CampaignUtils
import app.ui.compose.SpacingTokens
import app.ui.theme.LocalAppColors
import app.ui.theme.LuxTheme
import de.fenrorel.lounge.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import tracking.VisibleItemsEffect

/**
 * The new deals block (home's open campaigns carousel), in the compiled form the block's content
 * calls it by (the composer and change flags passed in).
 */
object MiraVioComposables {

    /**
     * The block's title. The block model holds no end time, so no countdown is shown and
     * [onCountdownFinished] is not called.
     */
    fun header(changed: Int, onCountdownFinished: () -> Unit, composer: androidx.compose.runtime.m_2, modifier: Modifier?) {
        val content: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.new_deals_title),
                modifier = (modifier ?: Modifier).padding(start = SpacingTokens.medium, end = SpacingTokens.medium, bottom = SpacingTokens.small),
                color = LocalAppColors.current.heading,
                style = LuxTheme.typography.titleSmall
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The campaigns in a row: a click hands (position, campaign) to [onCampaignClick]; the campaigns
     * up to the last one on screen go to [onCampaignsVisible]; a new set of campaigns calls
     * [onCampaignsRefreshed].
     */
    fun list(
        campaigns: ImmutableList<*>,
        onCampaignClick: (Any?, Any?) -> Unit,
        onCampaignsVisible: (Any?) -> Unit,
        onCampaignsRefreshed: () -> Unit,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { CampaignsRow(campaigns, onCampaignClick, onCampaignsVisible, onCampaignsRefreshed) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun CampaignsRow(
        campaigns: ImmutableList<*>,
        onCampaignClick: (Any?, Any?) -> Unit,
        onCampaignsVisible: (Any?) -> Unit,
        onCampaignsRefreshed: () -> Unit,
    ) {
        val items = campaigns.filterIsInstance<CampaignBlockUiModel>()
        val listState = rememberLazyListState()
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = SpacingTokens.medium),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.small)
        ) {
            itemsIndexed(items) { position, campaign ->
                StandInItem(position, campaign) { composer ->
                    CampaignUtils.campaignItem(campaign, { onCampaignClick(position, campaign) }, Modifier.width(280.dp), composer, 0)
                }
            }
        }
        // The receiver tracks each campaign under its index in the list it gets, so the list starts
        // at the first campaign.
        VisibleItemsEffect(items, listState) { visible -> onCampaignsVisible(items.take(visible.keys.max() + 1).toImmutableList()) }
        var shownCampaigns by remember { mutableStateOf(campaigns) }
        val currentOnRefreshed = rememberUpdatedState(onCampaignsRefreshed)
        LaunchedEffect(campaigns) {
            if (shownCampaigns != campaigns) {
                shownCampaigns = campaigns
                currentOnRefreshed.value()
            }
        }
    }
}
