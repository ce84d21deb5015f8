/*
 * Turns CountdownState events from a category tab into tracking calls and tab actions. A campaign
 * click opens that campaign's catalog, a finished countdown resets the tab, viewed campaigns are
 * reported with their positions, and a refresh is only tracked. Navigation and reset run through
 * callbacks bound to the tab's view model, and those callbacks receive the tab's fragment.
 */
package de.fenrorel.lounge.miravio.ui.listener

import app.lounge.actions.CompositeTracker as BaseTrackingRouter
import app.lounge.actions.CategoryTabController
import app.lounge.actions.ListenerBase
import com.google.android.gms.measurement.internal.z_2
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import javax.inject.Inject
import app.campaign3.CampaignClick
import newdealsevents.CampaignRefresh
import app.campaign3.CampaignsViewed
import newdealsevents.CountdownFinished
import app.campaign3.CountdownState
import app.tabs.model.CampaignClicked as CampaignClickedEvent
import newdealstracking.CampaignRefreshedEvent
import newdealstracking.CountdownFinishedEvent
import app.ui.support.LoungeUiUtils
import androidx.fragment.app.Fragment
import app.address.Resettable
import navigation.Host

internal class MiraVioEventReceiver @Inject constructor(
    private val catalogNavigator: CatalogNavigatorImpl,
    private val categoryTabIdentifier: CategoryTabIdentifierImpl,
    private val router: BaseTrackingRouter,
    private val analytics: z_2,
) : CategoryTabController {

    /**
     * Any event that is not a CountdownState is declined.
     */
    override fun canLoadTab(event: ListenerBase): Boolean = event is CountdownState

    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        // The type check is repeated because this method can be called without canLoadTab; other
        // events are ignored here.
        if (event !is CountdownState) return
        when (event) {
            is CampaignClick -> {
                // The click is tracked with the tab tag and clicked position before the navigation
                // callback is bound.
                router.track(CampaignClickedEvent(model.tabTag, event.position, event.campaign))
                LoungeUiUtils.bindTabCallback(model) { fragment ->
                    val campaign = event.campaign
                    catalogNavigator.openCatalog(
                        campaign.campaignId, campaign.headerImageUrl(), false, campaign.title,
                        campaign.campaignEndTimeInMillis, (fragment as Fragment).activity as? Host,
                        categoryTabIdentifier.parseGender(model.tabTag),
                        plusBenefit = campaign.plusBenefit,
                    )
                }
            }

            is CountdownFinished -> {
                router.track(CountdownFinishedEvent)
                // A finished countdown binds the tab's reload from its top.
                LoungeUiUtils.bindTabCallback(model) { fragment -> (fragment as Resettable).reset() }
            }

            is CampaignsViewed -> {
                router.trackTabItems(
                    model.tabTag,
                    event.visibleItems.withIndex().associate { it.index to it.value },
                    mapOf("ITEM_TYPE" to "new_deals_carousel"),
                )
            }

            // CampaignRefresh is an object, so it is matched by equality rather than by type.
            CampaignRefresh -> router.track(CampaignRefreshedEvent)
        }
    }
}
