package app.cart.addtocart

import app.ui.model.EmptyCartUiModel
import app.ui.model.ExpiredEmptyCartUiModel

class ExpiredCartLoader(val cart: CartPresenter) {

    suspend fun load(): CartViewState {
        // When no expired message comes back, a plain empty-cart model is used. cartUiModel is null
        // either way.
        val emptyCart = cart.getExpiredEmptyCartMessage.r()?.let {
            val nextSlot = cart.getRemainingCartFormattedTime(0)
            ExpiredEmptyCartUiModel(
                title = it,
                timerText = nextSlot.formattedDate,
                timerContentDescription = nextSlot.formattedDateContentDescription.orEmpty(),
                shouldAnnounceChange = cart.isRefreshing
            )
        } ?: EmptyCartUiModel(shouldAnnounceChange = cart.isRefreshing)

        return CartViewState(cartUiModel = null, fullscreenError = emptyCart)
    }
}
