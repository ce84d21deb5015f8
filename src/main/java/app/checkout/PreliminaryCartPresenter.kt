package app.checkout

import app.cart3.CartManager
import app.config.ConfigHolder
import de.fenrorel.lounge.preliminarycart.data.CancelCheckoutRequestParams
import de.fenrorel.lounge.preliminarycart.data.CheckoutRetrofitApi
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel
import de.fenrorel.lounge.preliminarycart.ui.PreliminaryCartView
import de.fenrorel.lounge.tracing.network.operations.CheckoutTraceOp
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import app.ui.base.BasePresenter

class PreliminaryCartPresenter @Inject constructor(
    val cartManager: CartManager,
    private val configHolder: ConfigHolder
) : BasePresenter() {

    /**
     * Built by the Hilt base from the app's API client; the calls take absolute URLs.
     */
    lateinit var checkoutApi: CheckoutRetrofitApi

    /**
     * Set by the fragment in onCreate and null until then.
     */
    var cartModel: PreliminaryCartDataModel? = null

    /**
     * Cancels the payment of the cart's checkout session, then clears the cart. Without a cart
     * nothing is sent. A failed clear is only logged and still counts as success.
     */
    fun cancelPreliminaryOrder() {
        val cart = cartModel ?: return
        val checkoutUrl = configHolder.configService.getCachedConfig().apiUrls.checkout
        val cancelPayment = checkoutApi.cancelCheckoutPayment(
            "$checkoutUrl/checkout-sessions/${cart.checkoutSessionId}/payment-results",
            CancelCheckoutRequestParams(),
            CheckoutTraceOp.CANCEL_PAYMENT
        )
        val clearCart = rxCompletable(dispatchers.io) { cartManager.clear() }
            .doOnError(ClearItemsErrorHandler(this))
            .onErrorComplete()
        subscribeCompletable(cancelPayment.andThen(clearCart), {
            (view as PreliminaryCartView).notifySuccess(
                resourceProvider.getString(R.string.preliminary_cart_cancellation_success))
        }, CancelOrderErrorHandler(this))
    }
}
