/*
 * Saves a crash report only when the throwable or one of its causes has a frame that StackFrames
 * accepts, then passes the exception to the previous handler, if there was one.
 */
package app.crashreport

import com.facebook.internal.instrument.InstrumentData
import crashanalysis.ExceptionAnalysis
import instrumentation.InstrumentReports
import stacktrace.StackFrames

class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    companion object {
        var instance: CrashReportHandler? = null
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        var previous: Throwable? = null
        var current: Throwable? = e
        // Walk the cause chain; the crash is reported once any frame qualifies
        outer@ while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                if (StackFrames.isReportable(element)) {
                    // The original throwable e is analyzed and saved, not the cause whose frame
                    // matched.
                    ExceptionAnalysis.analyze(e)
                    InstrumentReports.build(e, InstrumentData.Type.CrashReport).save()
                    break@outer
                }
            }
            previous = current
            current = current.cause
        }
        defaultHandler?.uncaughtException(thread, e)
    }
}
