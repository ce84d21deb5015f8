package app.solnomex

import de.fenrorel.lounge.solnomex.data.CampaignDiscountCompliance
import notification.permission.ObserverAdapter

class CoroutineAwaiter(private val adapter: ObserverAdapter) {
    suspend fun await(): Any {
        // The cast throws ClassCastException unless second is a CampaignDiscountCompliance. The
        // Boolean result is returned typed as Any.
        val compliance = adapter.second as CampaignDiscountCompliance
        return compliance.getCampaignDiscountCompliance()
    }
}
