package app.push

import android.os.Bundle
import app.advice.json.AdviceParser
import app.json4.JsonConverter
import app.recent.DeviceSettings
import app.resources2.ResourceText
import messaging.MessengerRpc
import messaging.RpcExecutor
import messaging.RpcResponseHandler
import reflection.TypeTokens
import solver.PriorityRow
import solver.RowVariable
import tasks.TaskContext
import tasks.TaskRunnable

// Kinds of MessengerTask that no file constructs (1, 2, 5, 6 and the bundle-carrying one) with the
// members only they use (then, the kind-2 toString), and MessengerTask's TaskRunnable supertype
// (moved text unchanged, out of the build). Only kind 3 (SingleOperator's observer) is built.
abstract class MessengerTaskPending : TaskRunnable {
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
