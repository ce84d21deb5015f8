/*
 * Contract the cart presenter drives: loading and empty states, countdown text, checkout
 * navigation, model updates and disabling the increase button.
 */
package de.fenrorel.lounge.cart.ui

import de.fenrorel.lounge.ui.base.BaseView

interface CartView : BaseView {

    fun showLoadingError()

    fun showEmptyCart()

    fun setRemainingTime(remainingTime: String)

    fun navigateToCheckout()

    fun onStateChanged(cartViewModel: CartViewModel)

    fun disableIncreaseButton(itemViewModel: CartItemViewModel)

}
