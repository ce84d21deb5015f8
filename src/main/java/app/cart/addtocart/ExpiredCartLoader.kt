package app.cart.addtocart

import app.ui.model.EmptyCartUiModel
import app.ui.model.ExpiredEmptyCartUiModel

class ExpiredCartLoader(val cart: CartPresenter) {

    suspend fun load(): CartViewState {
        // When no expired message comes back, a plain empty-cart model is used. cartItems is null
        // either way.
        val emptyCart = cart.getExpiredEmptyCartMessage.r()?.let {
            ExpiredEmptyCartUiModel(
                message = it,
                nextSlot = "00:00",
                isRefreshing = cart.isRefreshing,
                expiredCartButtonText = cart.resourceProvider.
                    getStringOrEmpty(R.string.in_cart_empty_cart_cta)
            )
        } ?: EmptyCartUiModel(isRefreshing = cart.isRefreshing)

        return CartViewState(cartItems = null, emptyCart = emptyCart)
    }
}
