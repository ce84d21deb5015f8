/*
 * Brings the cart in line with the size selection for one config SKU. Newly selected sizes are
 * added with CampaignUpdateCoroutine, and deselected sizes that are still in the cart go to
 * loadCampaign. The work runs as jobs in the caller's scope, and the method returns only after
 * every job it started has joined.
 */
package app.campaign.sync

import app.common.ListItemState
import app.common2.SharedHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class CampaignSyncCoroutine(
    private val sizeStates: List<ListItemState>,
    private val sharedHelpers: SharedHelper,
    private val configSku: String,
    private val campaignId: String,
    private val quantity: Int
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // These sizes are in the cart but are no longer selected.
        val openPreviouslyAddedSizes = sizeStates.filter { sizeState ->
            !sizeState.isSelected && sizeState.isInCart
        }
        // Sizes that are both selected and in the cart, or neither, are left untouched.
        val soonSizesToAdd = sizeStates.filter { sizeState ->
            sizeState.isSelected && !sizeState.isInCart
        }

        // For any other count, all adds run together first and then all loads run together. For
        // example, one deselected size and two new ones give two adds followed by one load.
        if (openPreviouslyAddedSizes.size != 2) {
            soonSizesToAdd.map {
                coroutineScope.launch {
                    CampaignUpdateCoroutine(sharedHelpers, it, configSku, campaignId, quantity)()
                }
            }.joinAll()
            openPreviouslyAddedSizes.map {
                sharedHelpers.loadCampaign(coroutineScope, it, configSku)
            }.joinAll()
            return
        }

        // With exactly two previously added sizes: handle the first, add the new sizes, then handle the second.
        sharedHelpers.loadCampaign(coroutineScope, openPreviouslyAddedSizes.first(), configSku).join()
        soonSizesToAdd.map {
            coroutineScope.launch {
                CampaignUpdateCoroutine(sharedHelpers, it, configSku, campaignId, quantity)()
            }
        }.joinAll()
        // Index 1 exists because this path is reached only with exactly two entries.
        sharedHelpers.loadCampaign(coroutineScope, openPreviouslyAddedSizes[1], configSku).join()
    }
}
