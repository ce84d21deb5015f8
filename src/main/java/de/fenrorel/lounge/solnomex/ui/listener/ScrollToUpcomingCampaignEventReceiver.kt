package de.fenrorel.lounge.solnomex.ui.listener

import app.campaign.BlockUiModel
import app.campaign.CampaignBlockUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.lounge.actions.CategoryTabController
import app.lounge.actions.ListenerBase
import app.ui.support.LoungeUiUtils
import category.ui.ScrollToUpcomingCampaign
import de.fenrorel.lounge.solnomex.impl.feature.R
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import feedback3.showError
import kotlinx.coroutines.flow.first

/**
 * The compose tab's answer to a link to an upcoming campaign (CategoryTabComposeFragment.selectTab), as the list tab's
 * selectTab: its list scrolls to the campaign's card, or a campaign that isn't on the tab shows the error sheet.
 */
class ScrollToUpcomingCampaignEventReceiver(
    private val watchdog: Watchdog,
) : CategoryTabController {

    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        if (event !is ScrollToUpcomingCampaign) return
        val campaignId = event.campaignId
        // The campaign is looked for once the tab's content is in; ids match by prefix, as on the list tab.
        val items = model.uiStateHolder.first { it.uiModel != null }.uiModel!!.allSections.flatten()
        val campaignIdFound = items.any { item ->
            (item is UpcomingCampaignSolnoMexUiModel && campaignId.startsWith(item.campaign.campaignId)) ||
                (item is CampaignBlockUiModel && campaignId.startsWith(item.campaignId))
        }
        if (!campaignIdFound) {
            watchdog.error(IllegalArgumentException("Campaign not found $campaignId"))
            LoungeUiUtils.bindTabCallback(model) { fragment ->
                with(fragment as CategoryTabComposeFragment) {
                    stateHolder.showError(childFragmentManager, getString(R.string.failed_load_message2), getString(R.string.all_alertPrimaryButtonDefault))
                }
            }
            return
        }
        // The card's place among the blocks that the list draws; a banner-only match scrolls to the top.
        val position = items.filterIsInstance<BlockUiModel>()
            .indexOfFirst { it is UpcomingCampaignSolnoMexUiModel && campaignId.startsWith(it.campaign.campaignId) }
            .coerceAtLeast(0)
        LoungeUiUtils.bindTabCallback(model) { fragment -> (fragment as CategoryTabComposeFragment).listState.requestScrollToItem(position) }
    }

    override fun canLoadTab(event: ListenerBase): Boolean = event is ScrollToUpcomingCampaign
}
