/*
 * Builds an updated CartDetails once cart experiments are loaded, as a resumable state machine in
 * which label 0 starts the work and label 1 takes the resumed value. create makes a fresh instance
 * with the same initialConfig and source, and invoke runs that instance from label 0.
 * initialConfig is stored in config so it is still there after suspension. The result copies every
 * field of config except two: it puts in the loaded experiments and passes true as the last
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart3

import app.experiment.AbTestFlagCoroutine
import cart.CartExperiments
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadExperimentsContinuation(val initialConfig: CartDetails, val source: CartManager, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<kj.C_2, Continuation<Any?>, Any?> {
    var label: Int = 0
    lateinit var config: CartDetails

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> = LoadExperimentsContinuation(initialConfig, source, completion as Continuation<Any?>)
    override fun invoke(p1: kj.C_2, p2: Continuation<Any?>): Any? = (create(p1, p2) as LoadExperimentsContinuation).invokeSuspend(Result.success(kotlin.Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        // Label 0 sets label to 1 before the call, so a later resume goes to branch 1. Any other
        // label value throws.
        val experiments = when (this.label) {
            0 -> {
                result.getOrThrow()
                val flags = source.dispatcherProvider
                this.config = initialConfig
                this.label = 1
                val r = kj.E_2.l(AbTestFlagCoroutine(flags, null), this)
                if (r === singletons) return singletons
                r as CartExperiments
            }
            1 -> {
                result.getOrThrow() as CartExperiments
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        val details = config
        return CartDetails(details.campaigns, details.salePrice, details.totalCount, details.discountPercentage, details.originalPrice, details.expiresAt, experiments, details.cartType, details.isCartFromUnreservedCart, details.unavailableItemsCount, true)
    }
}
