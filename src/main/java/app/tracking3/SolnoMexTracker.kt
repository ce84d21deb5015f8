/*
 * Dispatches a single-item carousel impression event for one campaign block. The list context,
 * element and creative name are all derived from the campaign source. The dispatcher is public so
 * other trackers, such as SeeAllButtonTracker, dispatch through it.
 */
package app.tracking3

import app.campaign.CampaignBlockUiModel
import app.consent2.EventDispatcher
import app.customer.sync.CarouselImpressionEvent
import app.customer.sync.EcommerceItem
import app.loyalty3.ExclusiveBenefitUiModel
import preferences.FeatureConfigKey
import de.fenrorel.lounge.solnomex.tracking.SolnoMexTracker.CampaignSource
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

class SolnoMexTracker(@JvmField val trackingBus: EventDispatcher,
                      private val sessionStorage: FeatureConfigKey) {

    @JvmField
    var hasTracked: Boolean = false

    fun trackCampaignImpression(campaign: CampaignBlockUiModel,
                                position: Int,
                                tabId: String,
                                source: CampaignSource) {
        val hasPlusBenefit = campaign.hasPlusBenefit
        // EXCLUSIVE maps to PLUS_EXCLUSIVE and EARLY_ACCESS to EARLY_ACCESS, while any other
        // source leaves the context null.
        val eventContext = when (source) {
            CampaignSource.EXCLUSIVE -> EventContext.PLUS_EXCLUSIVE
            CampaignSource.EARLY_ACCESS -> EventContext.EARLY_ACCESS
            else -> null
        }
        // Only the plus exclusive context gets an element. For example, EARLY_ACCESS gives context
        // EARLY_ACCESS but a null element.
        val eventElement = when (eventContext) {
            EventContext.PLUS_EXCLUSIVE -> EventElement.PLUS_EXCLUSIVE_BANNER
            else -> null
        }

        // toCreativeName is called on a nullable context, so it must accept a null receiver.
        // Position appears twice: position 3 gives event promotionId "3" and item index 3.
        trackingBus.dispatch(CarouselImpressionEvent(screenName = ScreenNames.SOLNOMEX,
                                       element = eventElement,
                                       creativeName = eventContext.toCreativeName(),
                                       promotionId = "$position",
                                       ecommerce = listOf(
                                               EcommerceItem(index = position,
                                                             listName = eventContext,
                                                             promotionId = campaign.campaignId,
                                                             name = tabId,
                                                             isEarlyAccess = hasPlusBenefit,
                                                             isPlusExclusive = campaign.plusBenefit?.let { it is ExclusiveBenefitUiModel })
                                       )
                   )
        )
    }
}
