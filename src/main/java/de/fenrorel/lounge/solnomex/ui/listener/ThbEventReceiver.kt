/*
 * Turns a click on a category tab's top highlighted banner into tracking and navigation, and the
 * kind of link on the banner picks what happens. canLoadTab accepts only
 * TopHighlightedBannerClickEvent, the same single type that loadCategoryTab acts on; any other
 * event passed to loadCategoryTab has no effect. A campaign link dispatches an ecommerce tracking
 * event and binds a callback that opens that campaign's catalog. Category-tab and universal links
 * bind a ThbLinkFunction, and a missing link clears the model's load state. The opening code runs
 * only inside the callbacks handed to LoungeUiUtils.bindTabCallback, not during loadCategoryTab
 * itself.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import app.lounge.actions.CategoryTabController
import app.lounge.actions.ListenerBase
import app.customer.sync.CarouselImpressionEvent
import app.customer.sync.EcommerceItem
import app.campaign.CampaignThbLink
import app.campaign.CategoryTabThbLink
import app.campaign.UniversalLink
import androidx.fragment.app.Fragment
import app.lounge.actions.ThbLinkFunction
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import app.device.DeviceConfig
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.CreativeName
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import navigation.Host
import app.notification.TopHighlightedBannerClickEvent
import app.resources2.ResourceText
import app.ui.support.LoungeUiUtils
import app.tracking3.SolnoMexTracker

class ThbEventReceiver(
    private val solnoMexTracker: SolnoMexTracker,
    resourceProvider: ResourceText,
    private val catalogNavigator: CatalogNavigatorImpl,
    private val categoryTabIdentifier: CategoryTabIdentifierImpl,
    private val dataHelper: DeviceConfig,
    internal val messaging: DeepLinkNavigator,
    internal val watchdog: Watchdog,
) : CategoryTabController {

    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        when (event) {
            is TopHighlightedBannerClickEvent -> {
                // Only the type of this link chooses the branch, and only the campaign branch
                // sends tracking; category-tab, universal and null links dispatch nothing.
                val thbLink = event.banner.link
                when (thbLink) {
                    is CampaignThbLink -> {
                        val articleId = thbLink.campaignId
                        val name = model.tabTag
                        val actionName = ScreenNames.SOLNOMEX
                        val actionContext = EventElement.THB
                        val creativeName = CreativeName.THB
                        val contentGroup = EventContext.THB
                        // One fixed position of 0 becomes both the event's promotionId, as the
                        // string "0", and the single item's index. The campaign id goes into the
                        // item's own promotionId, so campaign "abc" gives event promotionId "0"
                        // and item promotionId "abc".
                        val intOffsetPosition = 0

                        // banner click tracking
                        solnoMexTracker.trackingBus.dispatch(
                            CarouselImpressionEvent(
                                screenName = actionName,
                                element = actionContext,
                                creativeName = creativeName,
                                promotionId = intOffsetPosition.toString(),
                                ecommerce = listOf(
                                    EcommerceItem(
                                        promotionId = articleId,
                                        index = intOffsetPosition,
                                        name = name,
                                        listName = contentGroup,
                                    )
                                ),
                            )
                        )

                        // load target campaign
                        LoungeUiUtils.bindTabCallback(
                            model,
                            { fragment ->
                                val host = (fragment as Fragment).activity as? Host
                                // The callback argument is cast to Fragment, which throws if it is
                                // anything else. The as? cast leaves host null when the activity
                                // is not a Host. The gender is parsed from the same tabTag that
                                // was tracked as the item name.
                                catalogNavigator.openCatalog(
                                    articleId, isExclusive = true, host = host,
                                    gender = categoryTabIdentifier.parseGender(model.tabTag),
                                )
                            },
                        )
                    }
                    is CategoryTabThbLink -> LoungeUiUtils.bindTabCallback(
                        model,
                        ThbLinkFunction(this, thbLink, 0),
                    )
                    is UniversalLink ->
                        LoungeUiUtils.bindTabCallback(
                            model,
                            ThbLinkFunction(this, thbLink, 1),
                        )
                    // With no link there is nothing to track or open, so the only effect is
                    // setLoadState(null) on the model.
                    null -> {
                        model.setLoadState(null)
                    }
                }
            }
        }
    }

    /**
     * Keep this in step with the branch in loadCategoryTab, because returning true for another
     * type would admit events that method ignores.
     */
    override fun canLoadTab(event: ListenerBase): Boolean {
        return event is TopHighlightedBannerClickEvent
    }
}
