/*
 * Observes the campaigns view only while the owner is at least STARTED. repeatOnLifecycle runs a
 * fresh observer on each start and cancels it on stop, and collect suspends until the owner is
 * destroyed.
 */
package app.lounge.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsCustomView

class CampaignsLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val view: PdpRecoCampaignsCustomView
) {
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CampaignsViewObserver(
                view = view
            ).observe()
        }
    }
}
