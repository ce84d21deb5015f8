package app.flow.collect

import app.dispatch.MappingCollector
import app.dispatch.TransformingFlow
import kj.D0_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oj.B_2

/**
 * kind picks how input is read in collect; an input of the wrong type fails with
 * ClassCastException only when collected.
 */
class SuspendBlockFlow(
    val kind: Int,
    val input: Any?,
) : Flow<Any?> {

    /**
     * Kind 7 runs the block as the body of collect.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(7, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (input as TransformingFlow).collect(MappingCollector(collector, 1))
            1 -> (input as SuspendBlockFlow).collect(MappingCollector(collector, 2))
            // Emits the input once, even when it is null.
            6 -> collector.emit(input)
            7 -> {
                val wrapped = B_2(collector, coroutineContext)
                try {
                    (input as suspend FlowCollector<Any?>.() -> Unit).invoke(wrapped)
                } finally {
                    // Runs even when the block throws, so the wrapper is always released.
                    wrapped.releaseIntercepted()
                }
            }
            else -> {
                val halt = oj.w_2(
                    input as nj.q_2,
                    collector,
                    null,
                )
                // Same pattern as kind 3, used for every kind not listed above.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val halfScope = D0_2(continuation.context, continuation, 1)
                    J4.g_2.u0(halfScope, halfScope, halt)
                }
            }
        }
    }
}
