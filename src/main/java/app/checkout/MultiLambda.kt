/*
 * Dispatches one Function1 call to one of several unrelated handlers chosen by id, casting both
 * the argument and getTarget to the types that branch expects. Branch 0 reacts to an order action
 * in the preliminary cart dialog by recording tracking events and then opening a web path or
 * cancelling the order. The other branches log a cookie-saving error, handle back presses in the
 * web view activity, expose checkbox state to accessibility, or render a collection element as
 * text. Every branch except the last returns Unit.
 */
package app.checkout

import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.OnBackPressedCallback
import tracking.adjust.AdjustEvent
import app.checkout.webview.CheckoutUrlHandler
import app.customer.sync.GaEvent
import app.order.ui.ArticleItemViewHolder
import de.fenrorel.lounge.tracking.adjust.AdjustEventName
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment

/** Runs one of several callbacks, selected by [id], against [getTarget]. */
class MultiLambda(val id: Int, val getTarget: Any?) : Function1<Any?, Any?> {
    /**
     * The casts are not checked against id, so callers must pair each id with the matching
     * argument and target types, or a ClassCastException is thrown.
     */
    override fun invoke(arg0: Any?): Any? {
        return when (this.id) {
            0 -> {
                val action = arg0 as OrderAction
                val dialog = this.getTarget as PreliminaryCartDialogFragment
                // Each handled action records an Adjust event, then the checkout error string,
                // then a GA click event, and only then acts. Any other OrderAction subtype throws
                // NoWhenBranchMatchedException, so each new subtype needs its own branch here.
                when (action) {
                    is SelectAnotherPaymentMethod -> {
                        val tracker = dialog.tracker
                        val trackingService = tracker.trackingBus
                        trackingService.track(AdjustEvent(AdjustEventName.PRELIMINARY_CART_EDIT_PAYMENT))
                        tracker.trackCheckoutError("checkout_error_editPayment|checkout|error|Event - Checkout - Error")
                        trackingService.track(
                            GaEvent(ScreenNames.PRELIMINARY_CART, EventElement.CHECKOUT_ERROR_POPUP, "edit_payment", ContentType.CLICK)
                        )
                        dialog.openWebLink("payment/show?retry=true")
                    }
                    is AlreadyPaidOrder -> {
                        val tracker = dialog.tracker
                        val trackingService = tracker.trackingBus
                        trackingService.track(AdjustEvent(AdjustEventName.PRELIMINARY_CART_CONFIRM_PAYMENT))
                        tracker.trackCheckoutError("checkout_error_confirmPayment|checkout|error|Event - Checkout - Error")
                        trackingService.track(
                            GaEvent(ScreenNames.PRELIMINARY_CART, EventElement.CHECKOUT_ERROR_POPUP, "confirm_payment", ContentType.CLICK)
                        )
                        dialog.openWebLink("callback/success?retry=true")
                    }
                    is CancelOrder -> {
                        val tracker = dialog.tracker
                        val trackingService = tracker.trackingBus
                        trackingService.track(AdjustEvent(AdjustEventName.PRELIMINARY_CART_CANCEL_ORDER))
                        tracker.trackCheckoutError("checkout_error_cancelOrder|checkout|error|Event - Checkout - Error")
                        trackingService.track(
                            GaEvent(ScreenNames.PRELIMINARY_CART, EventElement.CHECKOUT_ERROR_POPUP, "cancel_order", ContentType.CLICK)
                        )
                        // Unlike the two payment branches, which open a relative web path through
                        // the dialog, cancelling goes through the presenter.
                        dialog.presenter.cancelPreliminaryOrder()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            11 -> {
                // The throwable goes to the watchdog with a fixed message and is not rethrown.
                val throwable = arg0 as Throwable
                (this.getTarget as CheckoutUrlHandler).watchdog.error("error saving cookie", throwable)
                Unit
            }
            24 -> {
                val callback = arg0 as OnBackPressedCallback
                val activity = this.getTarget as LoungeWebViewActivity
                // The safe cast gives null when the current fragment is not a
                // LoungeWebViewFragment, so back handling falls through.
                val fragment = activity.getCurrentFragment() as? LoungeWebViewFragment
                // The callback is disabled before re-dispatching so that the dispatcher skips it
                // and reaches the next handler instead of invoking this lambda again.
                if (fragment == null || !fragment.goBackInWebView()) {
                    callback.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                Unit
            }
            27 -> {
                val info = arg0 as AccessibilityNodeInfo
                // The node is marked checkable and given the holder's current checkbox state.
                info.isCheckable = true
                info.isChecked = (this.getTarget as ArticleItemViewHolder).checkbox.isChecked
                Unit
            }
            else -> {
                // The collection itself prints as "(this Collection)", which avoids endless
                // recursion when it contains itself. Any id not listed above lands here, so its
                // target must be an AbstractCollection.
                if (arg0 === this.getTarget as AbstractCollection<*>) "(this Collection)" else arg0.toString()
            }
        }
    }
}
