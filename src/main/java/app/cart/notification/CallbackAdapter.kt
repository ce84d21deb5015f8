/*
 * Wraps one target so it can act as an RxJava Action, Consumer or Function, or as a fragment
 * result listener. Each override casts target to the type it needs, so a target of another type
 * makes that call throw.
 */
package app.cart.notification

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import de.fenrorel.lounge.cart.notification.CartNotificationService
import de.fenrorel.lounge.cart.ui.CartFragment
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class CallbackAdapter(val kind: Int, val target: Any) : Action,
    Consumer<Any>,
    Function<Any, Any>,
    FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A missing key reads as false, so the presenter hears of it only when the result
        // explicitly reports success.
        if (result.getBoolean("is_opt_in_success_key")) {
            (target as CartFragment).cartPresenter.onOptInSuccess()
        }
    }

    override fun accept(t: Any) {
        (target as (Any) -> Any?).invoke(t)
    }

    override fun apply(t: Any): Any {
        return (target as (Any) -> Any).invoke(t)
    }

    override fun run() {
        (target as CartNotificationService).stopSelf()
    }
}
