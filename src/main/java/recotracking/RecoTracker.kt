package recotracking

import androidx.core.os.bundleOf
import app.consent2.EventDispatcher
import app.tracking5.GtmBundleEvent

/**
 * Sends the product page's similar-campaigns events (shown, not shown, clicked) for one article:
 * each names the article's sku, article code and campaign.
 */
class RecoTracker(
    private val trackingBus: EventDispatcher,
    private val productSku: String,
    private val articleCode: String?,
    private val campaignId: String,
) {
    fun trackEvent(eventName: String) {
        val bundle = bundleOf(
            "productSku" to productSku,
            "articleCode" to articleCode,
            "productCampaign" to campaignId,
        )
        trackingBus.dispatch(GtmBundleEvent(eventName, "app.screen.pdp", bundle))
    }
}
