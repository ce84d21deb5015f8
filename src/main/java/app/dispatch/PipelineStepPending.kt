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

// Kinds of PipelineStep that nothing in the sources constructs (TransformingFlow built 0,1,2,3,5 only in its own kinds 0-4, which nothing builds). Their branches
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

    // from: override suspend fun emit(value: Any?) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                val recorder = context as UbTelemetryRecorder
                // The recorder and internal state are updated before the value is forwarded, so
                // downstream sees it only after both calls return.
                recorder.e()
                LorroviaInternal.q
                val internal = extra as LorroviaInternal
                LorroviaInternal.a(internal, internal.b().c)
                (delegate as FlowCollector<Any?>).emit(value)
            }
            1 -> {
                val logs = value as List<*>
                val pending = x0_2.m((context as FeedbackDatabaseHelper).database, LogQuery.DEFAULT)
                val handler = (delegate as FlowCollector<Any?>)
                // Suspends on the pending query before any log line is processed.
                suspendCoroutineUninterceptedOrReturn<Any?> { cont -> g0_2.u(pending, cont) }
                // Only lines containing the "i": key are kept; a non-String element throws
                // ClassCastException.
                val items = logs.filter { (it as String).contains("\"i\":") }
                var payload = ""
                if (items.isNotEmpty()) {
                    val lines = ArrayList<String>(items.size)
                    for (item in items) {
                        lines.add(item as String)
                    }
                    val array = JSONArray("[]")
                    var index = 0
                    var obj: JSONObject? = null
                    for (line in lines) {
                        val next = index + 1
                        // A line that is not valid JSON is skipped, but index still advances, so a
                        // bad first line leaves obj null.
                        try {
                            val entry = JSONObject(line)
                            val header = entry.remove("i")
                            // The header of the first entry is shared by the whole payload.
                            if (index == 0) {
                                obj = header as JSONObject?
                            }
                            array.put(entry)
                        } catch (e: JSONException) {
                        }
                        index = next
                    }
                    // Without a header from the first line the payload stays empty; three lines
                    // whose first fails to parse give "".
                    if (obj != null) {
                        payload = JSONObject().put("i", obj).put("logs", array).toString()
                    }
                }
                // An empty string is emitted when no line qualifies, rather than skipping the
                // emit.
                handler.emit(payload)
            }
            2 -> {
                val request = value as ErrorDetails
                val block = SuspendBlockFlow(6, request)
                val parsed = TransformingFlow(block, request, context as (Any?) -> Any?)
                val resume = ResumeContinuation(null, extra as (Any?) -> Any?, 1)
                val withResume = nj.w_2(parsed, resume)
                val errorLogger = CampaignErrorLogger(3, 0, null)
                val guarded = nj.w_2(withResume, errorLogger)
                val result = (delegate as FlowCollector<Any?>)
                // Suspends on g0_2.o over the guarded chain and emits whatever it returns as one
                // value.
                val first = suspendCoroutineUninterceptedOrReturn<Any?> { cont -> g0_2.o(guarded, cont) }
                result.emit(first)
            }
            3 -> {
                val body = (value as ErrorDetails).body()
                val request = context as ErrorDetails
                // A missing body and a parser that returns null are treated alike and both raise
                // UbEmptyBodyError.
                val decoded: Any? = if (body == null) {
                    null
                } else {
                    val snapshot = ApiResponseSnapshot(request, body)
                    (extra as (Any?) -> Any?).invoke(snapshot)
                }
                if (decoded == null) {
                    throw UbError.UbEmptyBodyError(request)
                }
                (delegate as FlowCollector<Any?>).emit(decoded)
            }
            5 -> {
                val list = value as List<*>
                val listFromExtra = extra as List<*>
                val merged = ArrayList<CampaignEntry>()
                // Output order follows the campaigns in extra; a campaign with no targeting of the
                // same id is dropped.
                for (campaign in listFromExtra as Iterable<CampaignEntry>) {
                    // If several targetings share an id, the first one wins.
                    val targeting = list.firstOrNull {
                        (it as TargetingOptionsModel).targetingId == campaign.targetingId
                    } as TargetingOptionsModel?
                    val updated: CampaignEntry? = if (targeting == null) {
                        null
                    } else {
                        // campaignData is changed in place, so the targeting passed on already
                        // carries the campaign's fields.
                        val data = targeting.campaignData
                        if (data != null) {
                            data.campaignId = campaign.campaignId
                            data.targetingId = campaign.targetingId
                            data.campaignFormId = campaign.campaignFormId
                            data.bannerPosition = campaign.bannerPosition.position
                            data.createdAt = campaign.createdAt
                            data.formVersion = campaign.formVersion
                            data.lastModified = campaign.lastModified
                        }
                        CampaignEntry(
                            campaign.campaignId,
                            campaign.campaignStatus,
                            campaign.displayCount,
                            campaign.targetingId,
                            campaign.campaignFormId,
                            campaign.createdAt,
                            campaign.lastModified,
                            campaign.bannerPosition,
                            targeting,
                            campaign.formVersion,
                            campaign.timestamp,
                            campaign.priority,
                        )
                    }
                    if (updated != null) {
                        merged.add(updated)
                    }
                }
                (delegate as FlowCollector<Any?>).emit(merged)
            }
        else -> Unit
    }

// The else branch of PipelineStep.emit (the consent predicate; no caseIndex >= 6 is built):
            else -> {
                // When value is false the predicate is not evaluated and the state is forced to
                // false.
                if (value as Boolean) {
                    // The predicate is read from the State on each emit, so a replaced function
                    // applies from the next true value.
                    val predicate = (extra as State<*>).value as Function2<Any?, Any?, Boolean>
                    val source = context as UserConsentSdk
                    val matches = predicate.invoke(source.currentValue(), source.valueState.value)
                    (delegate as MutableState<Boolean>).value = matches
                } else {
                    (delegate as MutableState<Boolean>).value = false
                }
            }

// PipelineStep's constructors of kinds 2 and 3:
    constructor(collector: FlowCollector<Any?>, parser: (Any?) -> Any?, errorHandler: (Any?) -> Any?) :
        this(collector, parser, errorHandler, 2)

    constructor(collector: FlowCollector<Any?>, request: ErrorDetails, parser: (Any?) -> Any?) :
        this(collector, request, parser, 3)
}
