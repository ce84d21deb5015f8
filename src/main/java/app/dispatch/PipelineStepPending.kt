package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.protobuf.x0_2
import app.advice.json.FeedbackSubmitter
import app.coroutine.ApiResponseSnapshot
import app.coroutine.CampaignErrorLogger
import app.coroutine.ResumeContinuation
import app.event.CampaignEntry
import app.event.TargetingOptionsModel
import app.feedback.PayloadGenerator
import app.flow.collect.SuspendBlockFlow
import app.functions.UserConsentSdk
import app.network.ErrorDetails
import app.telemetry.FeedbackDatabaseHelper
import app.telemetry.LogQuery
import app.compose3.CategoryTabLoader
import category.ui.CategoryTabViewModel
import category.ui.ViewState
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.response.UbError
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.telemetry.UbTelemetryRecorder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nj.g0_2
import oj.H_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Kinds of PipelineStep that nothing in the sources constructs (only 0,1,2,3,5 are built: TransformingFlow). Their branches
// name classes that exist nowhere; each returns to PipelineStep once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class PipelineStepPending(val kind: Int, val target: Any?) {

    // from: override suspend fun emit(value: Any?) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            4 -> {
                // The loader is launched in delegate, so emit returns without waiting for it.
                val state = value as ViewState
                val fragment = context as androidx.fragment.app.F_2
                val viewModel = extra as CategoryTabViewModel
                (delegate as CoroutineScope).launch(block = CategoryTabLoader(state, fragment, viewModel, null))
            }
            6 -> {
                val s = value as String
                val submitter = context as FeedbackSubmitter
                // latestValue is stored before the enabled check, so it is kept even when nothing
                // is submitted.
                submitter.latestValue = s
                // When disabled, a SuspendBlockFlow of Unit is emitted; when enabled but no JSON
                // is generated, null is emitted.
                val result: Any? = if (submitter.enabled) {
                    val json = PayloadGenerator.generate(extra as FormModel, true)
                    if (json != null) FeedbackSubmitter.submit(submitter, json) else null
                } else {
                    SuspendBlockFlow(6, Unit)
                }
                (delegate as FlowCollector<Any?>).emit(result)
            }
            7 -> {
                // Passes a value on only when it differs from the previous one.
                val previousKey = extra as Ref.ObjectRef<Any?>
                val prev = previousKey.element
                // Equality uses ==, so equal but distinct objects count as repeats; a stored
                // oj.b_2.b always lets the value through.
                if (prev === oj.b_2.b || !(prev == value)) {
                    previousKey.element = value
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }
            8 -> {
                // Skips values while the predicate holds, then passes everything on.
                val flag = (context as Ref.BooleanRef).element
                if (flag) {
                    (delegate as FlowCollector<Any?>).emit(value)
                    return
                }
                // The predicate runs only until it first returns false; after that the flag
                // short-circuits it.
                val ok = (extra as suspend (Any?) -> Boolean).invoke(value)
                if (ok) {
                    return
                }
                (context as Ref.BooleanRef).element = true
                (delegate as FlowCollector<Any?>).emit(value)
            }
            9 -> {
                // Emits the value downstream within the stored coroutine context.
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    oj.b_2.c(delegate as CoroutineContext, value, context, extra as H_2, cont)
                }
            }
        else -> Unit
    }

    /**
     * Maps to case 8: the downstream collector becomes delegate and the shared flag becomes
     * context, so the flag keeps its state across emits.
     */
    constructor(matched: Ref.BooleanRef, collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) :
        this(collector, matched, predicate, 8)

    /**
     * Maps to case 7; previousKey is held in extra and persists between values, which lets each
     * value be compared with the last one passed on.
     */
    constructor(flow: nj.e_2, previousKey: Ref.ObjectRef<Any?>, collector: FlowCollector<Any?>) :
        this(collector, flow, previousKey, 7)

    /**
     * Maps to case 9: the emit context is kept as delegate, the value pj.a_2.l derives from it as
     * context, and the collector wrapped in H_2 as extra.
     */
    constructor(collector: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(emitContext, pj.a_2.l(emitContext), H_2(collector, null), 9)
}
