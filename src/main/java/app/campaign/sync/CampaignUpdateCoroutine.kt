package app.campaign.sync

import app.cart3.CartRepository
import app.common.ListItemState
import app.common2.SharedHelper
import kotlinx.coroutines.rx3.await

/**
 * Coroutine that adds an item to the cart.
 *
 * @param sharedHelpers Helper instance through which the cart is updated.
 * @param sizeState Size state information identifying the simple SKU to add.
 * @param configSku Config SKU of the item.
 * @param campaignId Campaign identifier of the item.
 * @param quantity Quantity of the item.
 */
internal class CampaignUpdateCoroutine(
    private val sharedHelpers: SharedHelper,
    private val sizeState: ListItemState,
    private val configSku: String,
    private val campaignId: String,
    private val quantity: Int
) {
    /**
     * The cast requires primary to be a CartRepository, otherwise it throws ClassCastException.
     * ignoreElement discards the result, so this only waits for completion, and a failure is
     * rethrown.
     */
    suspend operator fun invoke() {
        (sharedHelpers.primary as CartRepository).addToCart(
            simpleSku = sizeState.simpleSku,
            quantity = quantity,
            configSku = configSku,
            campaignId = campaignId
        ).ignoreElement().await()
    }
}
