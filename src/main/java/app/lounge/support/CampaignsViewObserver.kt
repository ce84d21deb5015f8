/*
 * Suspends for as long as the campaigns view's collectState call runs.
 */
package app.lounge.support

import de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsCustomView

class CampaignsViewObserver(
    private val view: PdpRecoCampaignsCustomView
) {
    suspend fun observe() {
        view.collectState()
    }
}
