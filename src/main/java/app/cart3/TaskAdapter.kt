package app.cart3

import io.reactivex.Single

/** The one-argument Kotlin lambdas (Function1) that several kinds hand their value to. */
private typealias InvokeLambda = (Any?) -> Any?

/**
 * One adapter for several callback interfaces; kind picks the delegate type each entry point casts
 * to, so a kind paired with the wrong delegate throws ClassCastException.
 */
class TaskAdapter(val kind: Int, val delegate: Any) : ki.d_2<Any?>, ki.e_2<Any, Any?>, ki.a_2, ki.f_2<Any> {
    /**
     * Any kind not listed, 25 included, goes to the cart notification callback.
     */
    override fun accept(o: Any?) { when (kind) {
        0, 1, 13, 24 -> (delegate as InvokeLambda).invoke(o)
        7, 8 -> { de.fenrorel.lounge.widget.WidgetProvider.DEFAULT_FLAGS; (delegate as app.widget.WidgetUpdateCallback).invoke(o) }
        4 -> (delegate as app.collections.ActionLambda).invoke(o)
        14, 18, 19 -> (delegate as app.cart.notification.CartNotificationErrorHandler).invoke(o)
        5 -> (delegate as app.categorytab.ReceiverCallback).invoke(o)
        25 -> (delegate as app.cart.notification.CartNotificationCallback).invoke(o)
        else -> (delegate as app.cart.notification.CartNotificationCallback).invoke(o)
    } }
    /**
     * Each kind casts the delegate's result to the type its caller expects; unlisted kinds must
     * return an android Notification.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        2 -> (delegate as app.collections.ActionLambda).invoke(p0) as Boolean
        // The delegate's result is ignored here and true is always returned.
        3 -> { (delegate as app.order3.FragmentLambda).invoke(p0); true }
        10, 11 -> (delegate as app.cart.multisize.MultipleSizeSelectionHandler).invoke(p0) as app.ui.model.CartUiModel
        16 -> (delegate as app.ui.lambdas.SwitchLambda).invoke(p0) as app.cart.notification.NotificationData
        17 -> (delegate as app.cart.notification.CartNotificationErrorHandler).invoke(p0) as Single<*>
        21 -> (delegate as InvokeLambda).invoke(p0) as gi.j
        23 -> (delegate as ui.LambdaDispatcher).invoke(p0) as de.fenrorel.lounge.cart.domain.model.CartEvent
        27 -> (delegate as InvokeLambda).invoke(p0) as app.ui.model.RemainingFormattedTimeUiModel
        else -> { de.fenrorel.lounge.cart.notification.CartNotificationService.INIT_FLAG; (delegate as InvokeLambda).invoke(p0) as android.app.Notification }
    }
    override fun run() { when (kind) {
        // finish() is skipped when the PendingResult is null.
        6 -> { de.fenrorel.lounge.widget.WidgetProvider.DEFAULT_FLAGS; (delegate as android.content.BroadcastReceiver.PendingResult?)?.finish() }
        else -> { val n = delegate as app.cart.notification.CartNotificationController; n.actionQueue.b(); n.sessionStore.onComplete() }
    } }
    override fun test(p0: Any): Boolean = when (kind) {
        12, 15 -> (delegate as InvokeLambda).invoke(p0) as Boolean
        else -> (delegate as ui.LambdaDispatcher).invoke(p0) as Boolean
    }
}
