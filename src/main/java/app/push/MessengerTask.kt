package app.push

import android.os.Bundle
import app.advice.json.AdviceParser
import app.json4.JsonConverter
import app.recent.DeviceSettings
import app.resources2.ResourceText
import app.rx.SingleOperator
import com.google.android.gms.internal.measurement.a2
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import messaging.MessengerRpc
import messaging.RpcExecutor
import messaging.RpcResponseHandler
import reflection.TypeTokens
import solver.PriorityRow
import solver.RowVariable
import tasks.TaskContext
import tasks.TaskRunnable

/**
 * The constructor used sets kind, and the meaning of payload and extras depends on it.
 */
class MessengerTask : SingleObserver<Any>, TaskRunnable {

    val kind: Int
    var payload: Any? = null
    val extras: Any?

    constructor(
        mapper: SingleOperator?,
        downstream: SingleObserver<Any>?
    ) {
        // Kind 3 forwards a Single: payload is the downstream observer, and extras is the error
        // mapper.
        kind = 3
        payload = downstream
        extras = mapper
    }

    constructor(
        deviceSettings: DeviceSettings?,
        resourceProvider: ResourceText
    ) {
        kind = 6
        payload = deviceSettings
        extras = resourceProvider
    }

    constructor(pages: List<*>, campaignSubmissionManager: AdviceParser) {
        kind = 5
        payload = pages
        extras = campaignSubmissionManager
    }

    constructor(serializer: JsonConverter?) {
        kind = 1
        payload = serializer
        // Extras holds the parameterized type Map<String, String> for the converter.
        extras = TypeTokens.parameterizedType(Map::class.java, String::class.java, String::class.java)
    }

    constructor(holder: PriorityRow?) {
        kind = 2
        // Kind 2 leaves payload null and stores the holder in extras.
        payload = null
        extras = holder
    }

    constructor(o: Any?, bundle: Bundle?, i: Int) {
        // The caller picks the kind here, and the bundle goes into extras.
        kind = i
        payload = o
        extras = bundle
    }

    override fun then(taskContext: TaskContext): Any? {
        val rpc = payload as MessengerRpc
        // A failed task is returned unchanged.
        if (!taskContext.isSuccessful()) {
            return taskContext
        }
        val bundle = taskContext.getResult() as Bundle?
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            rpc.send(extras as Bundle?).continueWith(RpcExecutor.DEFAULT, RpcResponseHandler.INSTANCE)
        } else {
            taskContext
        }
    }

    override fun onError(e: Throwable) {
        var e = e
        try {
            (extras as SingleOperator).mapper.accept(e)
        } catch (e2: Throwable) {
            a2.Q(e2)
            e = CompositeException(e, e2)
        }
        @Suppress("UNCHECKED_CAST")
        (payload as SingleObserver<Any>).onError(e)
    }

    override fun onSubscribe(d: Disposable) {
        @Suppress("UNCHECKED_CAST")
        (payload as SingleObserver<Any>).onSubscribe(d)
    }

    override fun onSuccess(o: Any) {
        @Suppress("UNCHECKED_CAST")
        (payload as SingleObserver<Any>).onSuccess(o)
    }

    override fun toString(): String {
        when (this.kind) {
            2 -> {
                val variable = payload as RowVariable?
                var str = "[ "
                if (variable != null) {
                    // Prints nine strengths, then the variable itself.
                    for (i in 0 until 9) {
                        str = str + (payload as RowVariable).strengths[i] + " "
                    }
                }
                return str + "] " + (payload as RowVariable?)
            }
            else -> return super.toString()
        }
    }
}
