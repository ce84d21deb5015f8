package app.dispatch

import app.advice.json.PairTransform
import app.flow.collect.SuspendBlockFlow
import app.network.ErrorDetails
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.telemetry.UbTelemetryRecorder
import kj.D0_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nj.W_2

/**
 * Flow that collects [upstream] through a [PipelineStep] selected by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
class TransformingFlow(
    val upstream: Flow<Any?>,
    val first: Any?,
    val second: Any?,
    val caseIndex: Int,
) : Flow<Any?> {

    /**
     * Any caseIndex of 5 or more takes the combine branch, so this constructor stores the other
     * flow in first and the transform in second.
     */
    constructor(upstream: Flow<Any?>, other: Flow<Any?>, transform: suspend (Any?, Any?) -> Any?) :
        this(upstream, other, transform, 5)

    constructor(upstream: SuspendBlockFlow, parser: (Any?) -> Any?, errorHandler: (Any?) -> Any?) :
        this(upstream, parser, errorHandler, 2)

    constructor(upstream: SuspendBlockFlow, request: ErrorDetails, parser: (Any?) -> Any?) :
        this(upstream, request, parser, 3)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            // first becomes the PipelineStep context and second its extra, the reverse of their
            // names here.
            0 -> {
                val internal = second as LorroviaInternal
                val recorder = first as UbTelemetryRecorder
                val inner = PipelineStep(collector, recorder, internal, 0)
                upstream.collect(inner)
            }
            1 -> {
                val inner = PipelineStep(collector, first, second, 1)
                upstream.collect(inner)
            }
            2 -> {
                val parser = first as (Any?) -> Any?
                val errorHandler = second as (Any?) -> Any?
                val inner = PipelineStep(collector, parser, errorHandler)
                upstream.collect(inner)
            }
            3 -> {
                val parser = second as (Any?) -> Any?
                val request = first as ErrorDetails
                val inner = PipelineStep(collector, request, parser)
                upstream.collect(inner)
            }
            // Case 4 maps to PipelineStep case 5, which ignores first and expects second to be the
            // list of campaigns.
            4 -> {
                upstream.collect(PipelineStep(collector, first, second, 5))
            }
            else -> {
                // Combines the latest values of both flows.
                val flows = arrayOf(upstream, first as Flow<Any?>)
                val arrayFactory = W_2.g
                val transform = PairTransform(second as suspend (Any?, Any?) -> Any?, null)
                val combineBlock = oj.u_2(null, arrayFactory, transform, collector, flows)
                // The combine block runs in a scope built from the caller's context and
                // continuation.
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    val scope = D0_2(cont.context, cont, 1)
                    J4.g_2.u0(scope, scope, combineBlock)
                }
            }
        }
    }
}
