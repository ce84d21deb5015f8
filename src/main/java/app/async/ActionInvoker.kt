package app.async

import app.cart.addtocart.CartPresenter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference whose behaviour is selected by [caseIndex].
 */
class ActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Dispatches on caseIndex, and each branch casts receiver to one fixed type. A receiver of
     * another type throws ClassCastException. Any index not listed, negatives included, falls to
     * the else branch, which closes the free-delivery bottom sheet (only kind 23 is built; the else
     * branch waits in ActionInvokerPending.kt).
     */
    override fun invoke(): Any? {
        when (this.caseIndex) {
            23 -> {
                (this.receiver as CartPresenter).prepareToCheckout()
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
