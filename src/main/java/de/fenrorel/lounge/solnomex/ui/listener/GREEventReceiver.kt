/*
 * Turns GRE campaign notifications on a category tab into tracking and navigation, and lets only
 * NotificationResultMarker events through, as canLoadTab also states. A campaign click is tracked
 * with its tab, position, id and Plus-benefit details, and then a TextFieldKeyDispatcher is bound
 * as the tab callback. Visible campaigns are tracked with their list positions. A see-all click is
 * tracked and asks the model to scroll to the given tab.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import category.ui.ScrollToTab
import app.lounge.actions.CategoryTabController
import app.lounge.actions.CompositeTracker
import app.lounge.actions.ListenerBase
import app.loyalty3.ExclusiveBenefitUiModel
import app.notification.CampaignClick
import app.notification.CampaignsVisible
import app.notification.NotificationResultMarker
import app.notification.SeeAllCampaignsClick
import app.textfield.TextFieldKeyDispatcher
import app.tracking3.CampaignCardClick
import app.tracking3.SeeAllClick
import app.ui.support.LoungeUiUtils
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel

class GREEventReceiver(
    private val tracker: CompositeTracker,
    internal val navigator: CatalogNavigatorImpl,
    internal val tabIdentifier: CategoryTabIdentifierImpl,
) : CategoryTabController {

    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        if (event !is NotificationResultMarker) return

        // In the visibility branch, items are keyed by their index, so a list [a, b] becomes {0=a,
        // 1=b}, sent with ITEM_TYPE set to GRE.
        when (event) {
            is CampaignClick -> {
                val campaign = event.campaign
                // The last argument is null when the campaign has no Plus benefit, and otherwise
                // tells whether that benefit is exclusive.
                tracker.track(
                    CampaignCardClick(
                        model.tabTag,
                        event.position,
                        campaign.campaignId,
                        campaign.hasPlusBenefit,
                        campaign.plusBenefit?.let { it is ExclusiveBenefitUiModel },
                    )
                )

                LoungeUiUtils.bindTabCallback(
                    model, TextFieldKeyDispatcher(this, campaign, model, 11)
                )
            }

            is CampaignsVisible -> tracker.trackTabItems(
                model.tabTag,
                event.visibleItems.withIndex().associate { it.index to it.value },
                mapOf("ITEM_TYPE" to "GRE"),
            )

            is SeeAllCampaignsClick -> {
                tracker.track(SeeAllClick(event.source))
                model.setLoadState(ScrollToTab(event.tabId))
            }
        }
    }

    override fun canLoadTab(event: ListenerBase): Boolean = event is NotificationResultMarker
}
