/*
 * Collects an upstream flow through a PipelineStep picked by kind: each branch wraps the
 * downstream collector with the first and second values into a step, then passes that step to
 * upstream.collect, so every upstream value goes through the step before reaching the collector.
 * Kinds 0 to 3 keep their number in PipelineStep, while kind 4 becomes step kind 5. The two
 * secondary constructors set kinds 2 and 3 and take a SuspendBlockFlow as upstream.
 */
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

Kinds 0-4 of TransformingFlow: only the combine kind (the else branch: CampaignTabLoader's and LazyListFlows' (flow, flow, transform) constructor) is built; kinds 2 and 3 were built only through PipelineStep kind 2, which nothing builds (PipelineStep.kt is set aside whole).
@Suppress("UNCHECKED_CAST")
abstract class TransformingFlowPending(val kind: Int, val target: Any?) {

    // from: override suspend fun collect(collector: FlowCollector<Any?>) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            // first becomes the PipelineStep context and second its extra, the reverse of their
            // names here.
            0 -> {
                val internal = second as LorroviaInternal
                val recorder = first as UbTelemetryRecorder
                val inner = PipelineStep(collector, recorder, internal, 0)
                upstream.collect(inner)
            }
            1 -> {
                // first and second reach step kind 1 without casts; that step reads the one in
                // context as the database helper whose log query it waits on.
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
                // Step kind 3 throws UbEmptyBodyError on a missing body or a null parse, which
                // ends this collect.
                val inner = PipelineStep(collector, request, parser)
                upstream.collect(inner)
            }
            // Case 4 maps to PipelineStep case 5, which ignores first and expects second to be the
            // list of campaigns.
            4 -> {
                upstream.collect(PipelineStep(collector, first, second, 5))
            }
        else -> Unit
    }

    constructor(upstream: SuspendBlockFlow, parser: (Any?) -> Any?, errorHandler: (Any?) -> Any?) :
        this(upstream, parser, errorHandler, 2)

    constructor(upstream: SuspendBlockFlow, request: ErrorDetails, parser: (Any?) -> Any?) :
        this(upstream, request, parser, 3)
}
