package app.flow.collect

import app.campaigns.StoredSessionCoroutine
import app.cart.AddToCartView
import app.catalog2.ProviderLambda
import app.dispatch.MappingCollector
import kj.D0_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oj.B_2

// Kinds of SuspendBlockFlow that nothing in the sources constructs (only 0,1,6,7 are built: PipelineStep, LazyListFlows, the block flows). Their branches
// name classes that exist nowhere; each returns to SuspendBlockFlow once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class SuspendBlockFlowPending(val kind: Int, val target: Any?) {

    // from: override suspend fun collect(collector: FlowCollector<Any?>) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            2 -> (input as nj.w_2).collect(MappingCollector(collector, 22))
            3 -> {
                val flows = input as Array<Flow<Any?>>
                val transform = ProviderLambda(9, flows)
                val noinline = StoredSessionCoroutine(3, 3, null)
                val inlineLambda = oj.u_2(null, transform, noinline, collector, flows)
                // The scope coroutine runs on the caller's own continuation.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = D0_2(continuation.context, continuation, 1)
                    J4.g_2.u0(scope, scope, inlineLambda)
                }
            }
            4 -> (input as AddToCartView).collect(MappingCollector(collector, 29))
            5 -> {
                // Emits in iteration order; an empty iterable emits nothing and completes.
                for (item in input as Iterable<Any?>) {
                    collector.emit(item)
                }
            }
        else -> Unit
    }

// The else branch of SuspendBlockFlow.collect: the constructions build kinds 0 and 1 (LazyListFlows) and 7 (the suspend-block constructor: SignOnAuthFlowCollector, SharedHelpers, ForceUpdateViewModel), none other.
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
