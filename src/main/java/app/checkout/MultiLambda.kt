package app.checkout

import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.X_2
import app.adapters.RxFunctionAdapter
import app.adjust.AdjustEvent
import app.api.CheckoutApi
import app.cart.CartClearJob
import app.cart.CartLambda
import app.cart.CartRxCallback
import app.completable.CheckoutApiProvider
import app.completable.CompletableCallbacks
import app.completable.CompletableOperation
import app.config.ConfigProvider
import app.cookies.CookieSaver
import app.functions.RxDefaults
import app.customer.sync.GaEvent
import app.order.ui.OrderArticleViewHolder
import app.presenter.PresenterAction
import com.bumptech.glide.d_2
import de.fenrorel.lounge.preliminarycart.data.CancelCheckoutRequestParams
import de.fenrorel.lounge.tracing.network.operations.CheckoutTraceOp
import de.fenrorel.lounge.tracking.adjust.AdjustEventName
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment

/** Runs one of several callbacks, selected by [id], against [getTarget]. */
class MultiLambda(val id: Int, val getTarget: Any?) : Function1<Any?, Any?> {
    /**
     * Each id fixes the types of arg0 and the target, and a mismatch throws ClassCastException.
     * Any id not listed falls to the last branch, which expects a collection target.
     */
    override fun invoke(arg0: Any?): Any? {
        return when (this.id) {
            0 -> {
                val action = arg0 as OrderAction
                val dialog = this.getTarget as PreliminaryCartDialogFragment
                when (action) {
                    // Each branch sends the Adjust event, the legacy event string and the GA
                    // click, and only then acts. The retry flag goes on the checkout page path.
                    SelectAnotherPaymentMethod -> {
                        val tracker = dialog.tracker
                        val trackingService = tracker.trackingService
                        trackingService.track(AdjustEvent(AdjustEventName.PRELIMINARY_CART_EDIT_PAYMENT))
                        tracker.trackEvent("checkout_error_editPayment|checkout|error|Event - Checkout - Error")
                        trackingService.track(
                            GaEvent(ScreenNames.PRELIMINARY_CART, EventElement.CHECKOUT_ERROR_POPUP, "edit_payment", ContentType.CLICK)
                        )
                        dialog.openCheckoutPage("payment/show?retry=true")
                    }
                    AlreadyPaidOrder -> {
                        val tracker = dialog.tracker
                        val trackingService = tracker.trackingService
                        trackingService.track(AdjustEvent(AdjustEventName.PRELIMINARY_CART_CONFIRM_PAYMENT))
                        tracker.trackEvent("checkout_error_confirmPayment|checkout|error|Event - Checkout - Error")
                        trackingService.track(
                            GaEvent(ScreenNames.PRELIMINARY_CART, EventElement.CHECKOUT_ERROR_POPUP, "confirm_payment", ContentType.CLICK)
                        )
                        dialog.openCheckoutPage("callback/success?retry=true")
                    }
                    CancelOrder -> {
                        val tracker = dialog.tracker
                        val trackingService = tracker.trackingService
                        trackingService.track(AdjustEvent(AdjustEventName.PRELIMINARY_CART_CANCEL_ORDER))
                        tracker.trackEvent("checkout_error_cancelOrder|checkout|error|Event - Checkout - Error")
                        trackingService.track(
                            GaEvent(ScreenNames.PRELIMINARY_CART, EventElement.CHECKOUT_ERROR_POPUP, "cancel_order", ContentType.CLICK)
                        )
                        val presenter = dialog.presenter
                        val cart = presenter.preliminaryCart
                        // Without a preliminary cart the click is still tracked, but no
                        // cancellation request is sent and the cart is not cleared.
                        if (cart != null) {
                            val sessionId = cart.sessionId
                            val repository = presenter.checkoutRepository
                            val params = CancelCheckoutRequestParams()
                            val apiProvider = repository.apiProvider as CheckoutApiProvider
                            val api = (apiProvider.api as Lazy<*>).value as CheckoutApi
                            val endpoints = (apiProvider.configProvider as ConfigProvider).settings.endpoints()
                            // The cancel request is addressed by the cart's session id. The
                            // cart-clearing chain below is passed with it into one operation, and
                            // the presenter subscribes to that combined operation.
                            val cancelPayment = api.cancelPayment(
                                "${endpoints.checkoutUrl}/checkout-sessions/$sessionId/payment-results",
                                params,
                                CheckoutTraceOp.CANCEL_PAYMENT
                            )
                            val cartManager = presenter.cartManager
                            val dispatchers = cartManager.dispatchers
                            val clearCart = d_2.q(dispatchers.io, CartClearJob(cartManager, null))
                            val cartLambda = CartLambda(cartManager, 2)
                            val cartCallback = CartRxCallback(26, cartLambda)
                            val clearCartOperation = CompletableOperation(clearCart, 4, cartCallback)
                            val completeCallback = CartRxCallback(27, cartManager)
                            val emptyConsumer = RxDefaults.EMPTY_CONSUMER
                            val withCompletion = CompletableCallbacks(clearCartOperation, emptyConsumer, emptyConsumer, completeCallback)
                            val errorCallback = CancelOrderCallback(presenter, 0)
                            val errorAdapter = RxFunctionAdapter(1, errorCallback)
                            val emptyAction = RxDefaults.EMPTY_ACTION
                            val withErrorHandler = CompletableCallbacks(withCompletion, emptyConsumer, errorAdapter, emptyAction)
                            val predicate = RxDefaults.PREDICATE
                            val clearCartChain = CompletableOperation(withErrorHandler, 1, predicate)
                            presenter.subscribe(
                                CompletableOperation(cancelPayment, 0, clearCartChain),
                                PresenterAction(2, presenter),
                                CancelOrderCallback(presenter, 1)
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            11 -> {
                val throwable = arg0 as Throwable
                (this.getTarget as CookieSaver).watchdog.error("error saving cookie", throwable)
                Unit
            }
            24 -> {
                val callback = arg0 as X_2
                val activity = this.getTarget as LoungeWebViewActivity
                val fragment = activity.currentFragment() as? LoungeWebViewFragment
                // The activity's own back handling runs only when no web view fragment is showing
                // or that fragment did not handle the press.
                if (fragment == null || !fragment.handleBackPressed()) {
                    callback.a(false)
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                Unit
            }
            27 -> {
                val info = arg0 as AccessibilityNodeInfo
                // The item is exposed as checkable, and its checked state follows the row's
                // checkbox.
                info.isCheckable = true
                info.isChecked = (this.getTarget as OrderArticleViewHolder).checkBox.isChecked
                Unit
            }
            else -> {
                // A collection that contains itself prints a placeholder instead of recursing into
                // its own toString.
                if (arg0 === this.getTarget as AbstractCollection<*>) "(this Collection)" else arg0.toString()
            }
        }
    }
}
