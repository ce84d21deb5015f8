/*
 * Fetches campaign discount compliance from the container's source, and UpcomingCampaignsCoroutine
 * casts the untyped result to Boolean as its eligibility flag.
 */
package app.solnomex.campaigns2

import app.compose6.ComponentHolder
import app.solnomex.CampaignDiscountComplianceSource

class FeedFetchCoroutine(private val container: ComponentHolder) {
    suspend fun invoke(): Any? {
        val feed2 = container.complianceSource as CampaignDiscountComplianceSource // instance of CampaignDiscountComplianceSource
        return feed2.getCampaignDiscountCompliance()
    }
}
