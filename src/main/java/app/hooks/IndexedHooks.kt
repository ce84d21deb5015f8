package app.hooks

import app.ui.base.BasePresenter
import de.fenrorel.lounge.LoungeApp
import io.reactivex.exceptions.UndeliverableException

/**
 * Error hooks that callers install on Rx streams; [kind] picks the body, [target] is its owner.
 * 25: a presenter's precondition failure goes to its logError. 27: LoungeApp's global RxJava error
 * handler, for errors no subscriber could receive; they reach the watchdog, unwrapped.
 */
class IndexedHooks(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val error = value as Throwable
        when (kind) {
            25 -> (target as BasePresenter).logError(error)
            else -> (target as LoungeApp).watchdog.warning(if (error is UndeliverableException) error.cause ?: error else error)
        }
    }
}
