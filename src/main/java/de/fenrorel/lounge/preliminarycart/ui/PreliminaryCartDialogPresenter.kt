/*
 * Cancels a preliminary order and then empties the cart, and reports a single outcome to the view.
 */
package de.fenrorel.lounge.preliminarycart.ui

import de.fenrorel.lounge.cart.domain.CartService
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.preliminarycart.domain.CheckoutDataSource
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.util.ErrorLogger

class PreliminaryCartDialogPresenter(
    private val checkoutDataSource: CheckoutDataSource,
    private val cartService: CartService
) : Presenter<PreliminaryCartView>() {

    fun cancelPreliminaryOrder(sessionId: String) {
        val cancelPreliminaryOrderCompletable = checkoutDataSource
            .cancelPreliminaryOrder(sessionId)
        val removeAllItemsFromCartSingle = cartService
            .removeAllItems()
            .doOnError { error -> ErrorLogger.logError(error) }
            .onErrorComplete()

        // andThen starts the cart removal only after the cancellation completes. Removal errors
        // are logged and swallowed above, so only a failed cancellation reaches the error
        // callback, and a failed removal still reports success.
        val cancelOrderCompletable = cancelPreliminaryOrderCompletable
            .andThen(removeAllItemsFromCartSingle)

        subscribe(cancelOrderCompletable, {
            view.notifySuccess(resourceProvider.getString(R.string.preliminary_cart_cancellation_success))
        }, {
            ErrorLogger.logError(it)
            view.notifyError(resourceProvider.getString(R.string.preliminary_cart_cancellation_failure))
        })
    }
}
