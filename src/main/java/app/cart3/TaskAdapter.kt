/*
 * Adapts one delegate object to the RxJava Consumer and Action interfaces, and kind picks which
 * cast and call is made.
 */
package app.cart3

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer


/** The one-argument Kotlin lambdas (Function1) that several kinds hand their value to. */
private typealias InvokeLambda = (Any?) -> Any?

class TaskAdapter(val kind: Int, val delegate: Any) : Consumer<Any?>, Action {
    // Any kind not listed is treated like 25, as a CartNotificationCallback, so a delegate of
    // another type fails with ClassCastException.
    override fun accept(o: Any?) { when (kind) {
        0, 1, 13, 24 -> (delegate as InvokeLambda).invoke(o)
        7, 8 -> { de.fenrorel.lounge.widget.WidgetProvider.DEFAULT_FLAGS; (delegate as app.widget.WidgetUpdateCallback).invoke(o) }
        4 -> (delegate as app.collections.ActionLambda).invoke(o)
        5 -> (delegate as app.categorytab.ReceiverCallback).invoke(o)
        25 -> (delegate as app.cart.notification.CartNotificationCallback).invoke(o)
        else -> (delegate as app.cart.notification.CartNotificationCallback).invoke(o)
    } }
    // Only kind 6 acts here: it finishes the pending broadcast result, and a null delegate is
    // skipped.
    override fun run() { when (kind) {
        6 -> { de.fenrorel.lounge.widget.WidgetProvider.DEFAULT_FLAGS; (delegate as android.content.BroadcastReceiver.PendingResult?)?.finish() }
    } }
}
