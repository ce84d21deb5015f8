package app.solnomex

import app.customer.details.ProfileController
import de.fenrorel.lounge.solnomex.data.CampaignDiscountCompliance

class TabRequestCoroutine(private val controller: ProfileController) {
    suspend fun run(): Boolean {
        // The cast throws ClassCastException unless activeMessage is a CampaignDiscountCompliance.
        val compliance = controller.activeMessage as CampaignDiscountCompliance
        return compliance.getCampaignDiscountCompliance()
    }
}
