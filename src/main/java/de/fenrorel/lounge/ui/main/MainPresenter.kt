/*
 * Fills MainView's cart button. The remaining cart seconds from CartService are converted to a
 * string, and each emitted value sets the button text together with the cached quantity as the
 * badge. cartService is lateinit and must be assigned before fetchCartDetails, or the access
 * throws.
 */
package de.fenrorel.lounge.ui.main

import de.fenrorel.lounge.cart.domain.CartService
import de.fenrorel.lounge.cart.ui.util.ConvertRemainingSecondsToStringFunc
import de.fenrorel.lounge.ui.base.Presenter

import timber.log.Timber

class MainPresenter: Presenter<MainView>() {

    lateinit var cartService: CartService

    fun fetchCartDetails() {

        val observable = cartService.getCartRemainingSeconds()
                .map(ConvertRemainingSecondsToStringFunc())

        subscribe(observable, { remainingSeconds ->
            try {
                val cartCount = cartService.getCachedCartQuantity()
                view.setCartButtonBadge(cartCount)
                view.setCartButtonText(remainingSeconds)
            } catch (e: Exception) {
                Timber.e(e)
            }
        })
    }
}
