/*
 * Loads the browse campaign for the PDP entry point through the cart's campaign loader, passing
 * along the loader's default dispatcher.
 */
package app.cart4

import kotlinx.coroutines.rx2.await
import com.bumptech.glide.d_2
import de.fenrorel.lounge.abtesting.BrowseCampaignFromPDP

suspend fun CartFlagsDependencies.loadBrowseCampaign(): Any? {
    val browseCampaignLoader = browseCampaignLoader
    val dispatcherProvider = browseCampaignLoader.dispatcherProvider
    val campaignSingle = d_2.q(dispatcherProvider.default) {
        browseCampaignLoader.loadCampaign(BrowseCampaignFromPDP)
    }
    // Suspends until the Single emits, and rethrows any error from the load.
    return campaignSingle.await()
}
