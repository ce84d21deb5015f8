/*
 * Tracks and opens campaigns clicked on a category tab and accepts any NotificationState. A
 * LoyaltyCampaignClickedEvent is tracked as EXCLUSIVE or EARLY_ACCESS according to its campaign's
 * Plus benefit, and every other state is tracked as OPEN. The impression uses the event's pending
 * action and status code as campaign and position. Then a TextFieldKeyDispatcher holding this
 * receiver, the event and the model is bound as the tab callback.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import app.cart3.CartModule as CartCacheHandler
import app.lounge.actions.CategoryTabController
import app.lounge.actions.ListenerBase
import app.loyalty3.EarlyAccessBenefitUiModel
import app.loyalty3.ExclusiveBenefitUiModel
import app.notification.LoyaltyCampaignClickedEvent
import app.notification.NotificationState
import app.notification.OpenCampaignClickedEvent
import app.textfield.TextFieldKeyDispatcher
import app.tracking3.SolnoMexTracker
import app.ui.support.LoungeUiUtils
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.tracking.SolnoMexTracker.CampaignSource
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel

class OpenCampaignEventReceiver(
    private val solnoMexTracker: SolnoMexTracker,
    internal val navigator: CatalogNavigatorImpl,
    internal val tabIdentifier: CategoryTabIdentifierImpl,
    internal val cartCacheHandler: CartCacheHandler,
) : CategoryTabController {

    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        if (event !is NotificationState) return
        // A loyalty click whose benefit is neither exclusive nor early access returns from the
        // whole function here, so nothing is tracked or bound.
        val source = when (event) {
            is LoyaltyCampaignClickedEvent -> when (event.campaign.plusBenefit) {
                is ExclusiveBenefitUiModel -> CampaignSource.EXCLUSIVE
                is EarlyAccessBenefitUiModel -> CampaignSource.EARLY_ACCESS
                else -> return
            }

            else -> CampaignSource.OPEN
        }
        solnoMexTracker.trackCampaignImpression(
            campaign = event.pendingAction,
            position = event.statusCode,
            tabId = model.tabTag,
            source = source,
        )

        LoungeUiUtils.bindTabCallback(
            model, TextFieldKeyDispatcher(this, event, model, 12)
        )
    }

    override fun canLoadTab(event: ListenerBase): Boolean = event is NotificationState
}
