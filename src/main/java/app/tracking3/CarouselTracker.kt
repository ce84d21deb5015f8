/*
 * Turns tab and carousel interactions into analytics events on the dispatcher, using mode to pick
 * between the GRE carousel and the today's deals carousel. track handles single actions such as
 * card clicks, swipes and see-all taps. trackTabItems handles batches of visible tab items, which
 * are first filtered by the ITEM_TYPE extra. Both paths build EcommerceItems from campaign fields.
 * isPlusExclusive is null when there is no plus benefit, true for an ExclusiveBenefitUiModel and
 * false for any other benefit. The only state is the dispatcher and mode, which are fixed at
 * construction.
 */
package app.tracking3

import app.campaign.CampaignBlockUiModel
import app.consent2.EventDispatcher
import app.customer.sync.CarouselImpressionEvent
import app.customer.sync.EcommerceItem
import app.customer.sync.GaEvent
import app.loyalty3.ExclusiveBenefitUiModel
import app.tabs.model.CampaignClicked
import app.tabs.model.SeeAllTapped
import app.tabs.model.TabEvent
import app.tabs.model.TabSwiped
import de.fenrorel.lounge.solnomex.ui.compose.SeeAllSource
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.CreativeName
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * Constructs carousel tracking
 * @param mode 0 - GRE carousel, any other value - today's deals carousel
 */
class CarouselTracker(val trackingBus: EventDispatcher, val mode: Int) : TrackingObserver {
    /**
     * In mode 0 every module goes to trackGreEvent. Other modes forward only TabEvent instances,
     * and anything else returns without dispatching. The cast result is typed TabEvent, so the
     * call resolves to the private overload and not back to this method.
     */
    override fun track(m: AppModule) {
        when (mode) {
            0 -> trackGreEvent(m)
            else -> track(m as? TabEvent ?: return)
        }
    }

    /**
     * The batch paths use the same mode switch, and each target checks the ITEM_TYPE extra itself
     * before dispatching anything.
     */
    override fun trackTabItems(tabId: String, items: Map<Int, Any?>, extras: Map<String, Any?>) {
        when (mode) {
            0 -> trackGreItems(tabId, items, extras)
            else -> trackNewTabItems(tabId, items, extras)
        }
    }

    /**
     * TabSwiped and SeeAllTapped are matched by equality rather than by type. Any other TabEvent
     * falls through the when statement and dispatches nothing.
     */
    private fun track(m: TabEvent) {
        when (m) {
            is CampaignClicked -> {
                // The event promotionId is fixed at "0", while the item carries the campaign id,
                // the tapped position as its index and the tab id as its name.
                trackingBus.dispatch(
                        CarouselImpressionEvent(
                                screenName = ScreenNames.SOLNOMEX,
                                element = EventElement.TODAYS_DEALS_CAROUSEL,
                                creativeName = CreativeName.TODAYS_DEALS_CAROUSEL,
                                promotionId = "0",
                                ecommerce = listOf(
                                        EcommerceItem(
                                                promotionId = m.campaign.campaignId,
                                                index = m.position,
                                                listName = EventContext.TODAYS_DEALS_CAROUSEL,
                                                name = m.tabId,
                                                isEarlyAccess = m.campaign.hasPlusBenefit,
                                                isPlusExclusive = m.campaign.plusBenefit?.let { it is ExclusiveBenefitUiModel }
                                        )
                                )
                        )
                )
            }
            // A swipe sends only screen, element and content type, with no item data.
            TabSwiped -> {
                trackingBus.dispatch(
                        GaEvent(screenName = ScreenNames.SOLNOMEX,
                                element = EventElement.TODAYS_DEALS_CAROUSEL,
                                contentType = ContentType.SWIPE)
                )
            }
            // The fixed content id "see_all" is the only detail that identifies this tap.
            SeeAllTapped -> {
                trackingBus.dispatch(
                        GaEvent(screenName = ScreenNames.SOLNOMEX,
                                element = EventElement.TODAYS_DEALS_CAROUSEL,
                                contentType = ContentType.CLICK,
                                contentId = "see_all",
                                // info picks the select-content event: show_size takes the same other arguments
                                info = null)
                )
            }
        }
    }

    /**
     * Only SeeAllClick and CampaignCardClick produce events here, and every other module is
     * ignored.
     */
    private fun trackGreEvent(m: AppModule) {
        when (m) {
            is SeeAllClick -> {
                trackingBus.dispatch(
                        GaEvent(contentType = ContentType.CLICK,
                                element = EventElement.GRE_CAROUSEL,
                                screenName = ScreenNames.SOLNOMEX,
                                contentId = when (m.source) {
                                    // This when is used as a value with no else branch. Adding a
                                    // SeeAllSource value therefore stops compilation until it is
                                    // mapped to a content id here.
                                    SeeAllSource.CAROUSEL_CARD -> "see_all_deals_last"
                                    SeeAllSource.BUTTON -> "see_all_deals_button"
                                },
                                info = null)
                )
            }

            is CampaignCardClick -> {
                // No promotionId is passed, so the event's default applies. The item's
                // isEarlyAccess comes from isExclusive and its isPlusExclusive from isNew.
                trackingBus.dispatch(
                        CarouselImpressionEvent(
                                screenName = ScreenNames.SOLNOMEX,
                                element = EventElement.GRE_CAROUSEL,
                                creativeName = CreativeName.GRE_CAROUSEL,
                                ecommerce = listOf(
                                        EcommerceItem(
                                                promotionId = m.campaignId,
                                                index = m.index,
                                                listName = EventContext.OPEN,
                                                name = m.tabId,
                                                isEarlyAccess = m.isExclusive,
                                                isPlusExclusive = m.isNew
                                        )
                                )
                        )
                )
            }
        }
    }

    private fun trackGreItems(tabId: String, items: Map<Int, Any?>, extras: Map<String, Any?>) {
        // A missing ITEM_TYPE key reads as null, which also returns here.
        if (extras["ITEM_TYPE"] != "GRE") return

        // filterValues keeps the map keys, so each index is the item's position in the tab, not
        // its rank among campaigns. For example, {0: header, 1: campaign A, 3: campaign B} yields
        // indices 1 and 3. If there are no campaigns, an event with an empty ecommerce list is
        // still dispatched.
        val impressions = items.filterValues { it is CampaignBlockUiModel }
        trackingBus.dispatch(CarouselImpressionEvent(
                screenName = ScreenNames.SOLNOMEX,
                element = EventElement.GRE_CAROUSEL,
                creativeName = CreativeName.GRE_CAROUSEL,
                ecommerce = impressions.map { (index, item) ->
                    item as CampaignBlockUiModel
                    // The cast holds because filterValues kept only CampaignBlockUiModel values.
                    EcommerceItem(
                            promotionId = item.campaignId,
                            index = index,
                            listName = EventContext.OPEN,
                            name = tabId,
                            isEarlyAccess = item.hasPlusBenefit,
                            isPlusExclusive = item.plusBenefit?.let { it is ExclusiveBenefitUiModel }
                    )
                }
        ))
    }

    private fun trackNewTabItems(tabId: String, items: Map<Int, Any?>, extras: Map<String, Any?>) {
        // This path runs only for the new_deals_carousel item type, and any other value or a
        // missing key returns.
        if (extras["ITEM_TYPE"] != "new_deals_carousel") return

        // Unlike the click event's fixed "0", promotionId is explicitly null for batch
        // impressions. An event is dispatched even when no campaign is found.
        trackingBus.dispatch(CarouselImpressionEvent(
                screenName = ScreenNames.SOLNOMEX,
                element = EventElement.TODAYS_DEALS_CAROUSEL,
                creativeName = CreativeName.TODAYS_DEALS_CAROUSEL,
                promotionId = null,
                ecommerce = items.mapNotNull { (index, item) ->
                    val campaign = item as? CampaignBlockUiModel ?: return@mapNotNull null
                    // mapNotNull drops non-campaign entries but keeps the original map keys as
                    // indices, matching the GRE path.
                    EcommerceItem(
                            promotionId = campaign.campaignId,
                            index = index,
                            listName = EventContext.TODAYS_DEALS_CAROUSEL,
                            name = tabId,
                            isEarlyAccess = campaign.hasPlusBenefit,
                            isPlusExclusive = campaign.plusBenefit?.let { it is ExclusiveBenefitUiModel }
                    )
                }
        ))
    }
}
