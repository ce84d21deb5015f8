package app.dordalix

import app.cart.tracing.AddItemTraceOp.RequestSource
import app.cart3.CartDetails
import app.cart3.CartErrors.toCartDomainException
import app.cart3.CartRepository
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import kotlinx.coroutines.rx2.await
import minonia.MinoNiaSizeUiModel

/** Marks each shown size with whether it is already in the cart (the sizes LoadFitInfoAction stored). */
class SizeMarker {
    fun markExisting(shown: List<MinoNiaSizeUiModel>, existing: List<MinoNiaSizeUiModel>): List<Pair<MinoNiaSizeUiModel, Boolean>> =
        shown.map { size -> size to existing.any { it.sku == size.sku } }
}

/**
 * Syncs the fit-info sheet's choice into the cart: a selected size not yet in it is added (the size conflict, 506,
 * ignored, as CartRepository.addToCart does; a refusal as the cart's domain exception), a deselected one in it is
 * removed; then the cart is reloaded for the campaign.
 */
suspend fun CartRepository.syncCampaignInfo(
    sizes: List<Pair<MinoNiaSizeUiModel, Boolean>>,
    configSku: String,
    campaignId: String,
    quantity: Int,
): CartDetails {
    for ((size, inCart) in sizes) {
        if (size.isSelected && !inCart) {
            addItem(AddToCartRequestParams(size.sku, configSku, campaignId, quantity, intArrayOf(506)), RequestSource.CONFLICT_SIZE_DIALOG)
                .onErrorResumeNext { error: Throwable -> error.toCartDomainException() }.await()
        } else if (!size.isSelected && inCart) {
            (cartApi as CartApi).removeAllItemsFromCart(size.sku).await()
        }
    }
    return loadCart().await()
}
