/*
 * Bound function reference whose invoke casts its receiver to AddToCartPresenter, passes the
 * argument as a Throwable to addToCartError, then returns Unit.
 */
package app.cart3

import app.cart.addtocart.AddToCartPresenter

class ReceiverInvokeFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        // Every caseId value reaches this single branch.
        when (this.caseId) {
            else -> {
                (this.receiver as AddToCartPresenter).addToCartError(p1 as Throwable)
            }
        }
        return Unit
    }
}
