package de.fenrorel.lounge.cart.ui.cartsuccessdialog

/**
 * The presenter calls closeDialog when the cart timer has run out.
 */
interface CartSuccessView {
    /**
     * Closes the dialog.
     */
    fun closeDialog()

    /**
     * Displays the timer in a readable format on the dialog.
     */
    fun setRemainingTime(remainingTime: String)

    /**
     * Sets the success dialog message depending if it's the first or next item added to cart.
     */
    fun setSuccessMessage(message: String)
}
