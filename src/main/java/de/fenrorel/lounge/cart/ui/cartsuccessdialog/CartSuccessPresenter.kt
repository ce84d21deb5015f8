/*
 * Drives the cart success dialog. On attach it starts showing the cart's remaining time and sets
 * the message once, and it stores and tracks the never-show-again choice. Its injected
 * preferences, tracker and service must be set before attachView is called.
 */
package de.fenrorel.lounge.cart.ui.cartsuccessdialog

import de.fenrorel.lounge.cart.domain.CartService
import de.fenrorel.lounge.cart.tracking.CartTracker
import de.fenrorel.lounge.cart.ui.util.ConvertRemainingSecondsToStringFunc
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.ui.base.Presenter
import javax.inject.Inject

class CartSuccessPresenter : Presenter<CartSuccessView>() {

    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var cartTracker: CartTracker
    @Inject lateinit var cartService: CartService

    override fun attachView(view: CartSuccessView) {
        super.attachView(view)
        subscribeToCartTimer()
        view.setSuccessMessage(getMessage())
    }

    private fun subscribeToCartTimer() {
        val observable = cartService.getCartRemainingSeconds().map(ConvertRemainingSecondsToStringFunc())
        subscribe(observable, { remainingTime: String ->
            if (remainingTime.isEmpty()) {
                view.closeDialog()
            } else {
                view.setRemainingTime(remainingTime)
            }
        })
    }

    private fun getMessage(): String {
        if (appPreferences.isCartFirstAdd) { // First item added to cart
            appPreferences.updatePrefCartIsFirstAdd()
            return resourceProvider.getString(R.string.cart_first_add_message)
        } else { // Second or more items added to cart
            return resourceProvider.getString(R.string.pdp_cart_add_message)
        }
    }

    fun neverShowCheckChanged(isChecked: Boolean) {
        // The preference stores whether to show the dialog, which is the inverse of the checkbox.
        // Only checking the box is tracked.
        appPreferences.setPreferenceShowCartDialog(!isChecked)
        if (isChecked) {
            cartTracker.trackCartPopupDontShowAgain()
        }
    }
}
