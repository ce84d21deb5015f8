/*
 * Uncaught-exception handler that reports an APP_CRASH event through the owner's
 * assemblyLineHandler, then forwards the exception to the owner's defaultHandler.
 */
package prirazo

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import app.lorrovia.model.AttributeMap

class CrashHandler(
    val owner: AttachmentFactory
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        runBlocking {
            owner.assemblyLineHandler?.let { handler ->
                val attributeMap = AttributeMap()
                attributeMap.putAttribute("systemEvent", SystemEvent.APP_CRASH)
                handler.invoke(attributeMap)
            }
            // Blocks for 500 ms before the crash is passed on to the previous handler
            delay(500L)
        }
        // If defaultHandler is null, the exception is not forwarded anywhere and the method just
        // returns.
        owner.defaultHandler?.uncaughtException(t, e) ?: return
    }
}
