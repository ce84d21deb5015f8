/*
 * Fetches the campaign discount compliance value and returns it untyped; OpenCampaignsTabLoader
 * casts it to Boolean.
 */
package app.solnomex.campaigns2

import app.compose6.ComponentHolder
import app.solnomex.CampaignDiscountComplianceSource

class UserDataLoader(
    private val tabs: ComponentHolder,
) {

    suspend fun load(): Any? =
        (tabs.complianceSource as CampaignDiscountComplianceSource).getCampaignDiscountCompliance()
}
