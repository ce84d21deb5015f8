/*
 * Reads the cart to see whether the given config SKU is already in it and remembers that item's
 * size and simple SKU. It can then either add the new size next to the existing one or replace the
 * existing one. replaceExistingSize depends on that remembered item, so getCurrentlyExistingItem
 * has to finish loading first. Both write paths close the screen with a localized success message,
 * and failures go to onError.
 */
package de.fenrorel.lounge.cart.multiplesizeselector

import de.fenrorel.lounge.cart.R
import de.fenrorel.lounge.cart.domain.CartDataSource
import de.fenrorel.lounge.cart.ui.CartViewConverter
import de.fenrorel.lounge.cart.ui.CartViewModel
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.base.onError

class MultipleSizeSelectionPresenter : Presenter<MultipleSizeSelectionView>() {

    lateinit var cartDataSource: CartDataSource

    lateinit var converter: CartViewConverter

    /**
     * first is the size name shown by the view, and second is the simple SKU passed to replaceSize
     * as the one being replaced.
     */
    private var existingSimple: Pair<String, String>? = null

    fun getCurrentlyExistingItem(configSku: String) {
        subscribe(
            cartDataSource.getCart().map(converter),
            { onCartLoaded(it, configSku) },
            {
                onError(it)
                // The cart could not be read, so adding to the cart is turned off.
                view.disableAddToCart()
            }
        )
    }

    private fun onCartLoaded(it: CartViewModel, configSku: String) {
        // Becomes null when no cart item matches, and then the view is not updated.
        existingSimple = getCurrentlyExistingSizeFromCart(it, configSku)
        existingSimple?.let { pair ->
            view.updateExistingSize(pair.first)
        }
    }

    /**
     * All items from all campaigns are searched, and only the first item with this config SKU is
     * used.
     */
    private fun getCurrentlyExistingSizeFromCart(cart: CartViewModel, configSku: String): Pair<String, String>? =
        cart.campaigns.flatMap { it.items }.find { it.configSku == configSku }?.let { cartItemViewModel ->
            Pair(cartItemViewModel.size, cartItemViewModel.simpleSku)
        }

    fun addAdditionalSize(additionalSimpleSku: String, configSku: String, campaignId: String, quantity: Int) {
        subscribe(
            cartDataSource.addAdditionalSizeToCart(additionalSimpleSku, configSku, campaignId, quantity),
            {
                view.closeScreenAndSendResult(
                    resourceProvider.getString(R.string.pdp_add_new_size_success_message)
                )
            },
            this::onError
        )
    }

    fun replaceExistingSize(additionalSimpleSku: String, configSku: String, campaignId: String, quantity: Int) {
        // Stays null until a cart load finds a match, so this branch also covers a failed or empty
        // load.
        if (existingSimple == null) {
            view.showError(resourceProvider.getString(R.string.error_unknown))
        } else {
            subscribe(
                cartDataSource.replaceSize(existingSimple!!.second, additionalSimpleSku, configSku, campaignId, quantity)
                    .map(converter),
                {
                    view.closeScreenAndSendResult(
                        resourceProvider.getString(R.string.pdp_replace_size_success_message)
                    )
                },
                this::onError
            )
        }
    }
}
