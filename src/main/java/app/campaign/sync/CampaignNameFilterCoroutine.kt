package app.campaign.sync

import app.common.CampaignSizeState
import app.helpers.CartHelper
import kotlinx.coroutines.rx3.await
import kotlin.coroutines.cancellation.CancellationException

/**
 * Coroutine that filters cart items by simple SKU.
 *
 * @param sharedHelpers Helper instance from which cart data will be queried.
 * @param productId ID of the product for which size state information should be returned.
 */
class CampaignNameFilterCoroutine(
    private val sharedHelpers: CartHelper,
    private val productId: String
) {
    /**
     * If cartUpdates fails or has no campaigns, the result is an empty list rather than an
     * exception. Each matching cart item gives one entry, so a SKU that appears in several
     * campaigns gives several entries.
     */
    suspend operator fun invoke(): List<CampaignSizeState> = runCatching {
            sharedHelpers.primary.cartUpdates().await()
        }
        .onFailure { if (it is CancellationException) throw it }
        .getOrNull()
        ?.campaigns
        ?.flatMap { cartCampaign ->
            cartCampaign.items
        }
        ?.filter { cartItem ->
            cartItem.simpleSku == productId
        }
        ?.map { cartItem ->
            CampaignSizeState(cartItem.configSku, cartItem.size)
        }
        .orEmpty()
}
