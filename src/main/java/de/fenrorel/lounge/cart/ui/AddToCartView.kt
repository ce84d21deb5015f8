/*
 * Callbacks the presenter uses to show results or finish.
 */
package de.fenrorel.lounge.cart.ui

interface AddToCartView {
    fun showCartSuccessDialog()

    fun showMultipleSizeSelector()

    fun finishWithSuccess(message: String)

    fun finishWithError(message: String)
}
