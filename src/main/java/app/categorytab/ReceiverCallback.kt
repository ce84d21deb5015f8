/*
 * A bound function reference that passes a Throwable to its receiver. Case 0 hands it to
 * SolnoMexViewModel.handleError with mustShutDown set, and every other case reports it to a
 * Watchdog. A receiver or argument of the wrong type throws, and the result is always Unit.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    override operator fun invoke(p0: Any?): Any {
        when (caseIndex) {
            0 -> {
                (receiver as SolnoMexViewModel).handleError(p0 as Throwable, mustShutDown = true)
            }
            1 -> {
                (receiver as Watchdog).error(p0 as Throwable)
            }
            else -> (receiver as Watchdog).error(p0 as Throwable)
        }
        return Unit
    }

}
