package app.recent

import app.checkout.webview.CheckoutUrlHandler
import io.reactivex.functions.Action

/**
 * A task run off the main thread; [kind] picks what it does with [owner] and [argument]. Kind 3
 * (CheckoutUrlHandler.onPageStarted): the checkout page's cookie is saved for the next visit.
 */
class MultiTask(val owner: Any, val kind: Int, val argument: Any?) : Action {

    override fun run() {
        when (kind) {
            3 -> (owner as CheckoutUrlHandler).saveCheckoutCookie(argument as String)
        }
    }
}
