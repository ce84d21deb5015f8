/*
 * Handles the response to an upload of crash reports. Each report's file is deleted only when the
 * response has no error and its JSON says success is true. Type 0 runs only while CrashReporter
 * does not mark AnrReportSender as crashing, and it routes unexpected failures to that reporter.
 * Every other type has neither guard.
 */
package app.anr

import crash.CrashReporter
import graph.GraphCallback
import graph.GraphResponse
import helpers.AppHelpers
import org.json.JSONException
import app.facebook.graph.CrashReport

class BatchResponseCallback(@JvmField val type: Int, @JvmField val items: List<*>) : GraphCallback {
    override fun onResponse(response: GraphResponse) {
        when (type) {
            0 -> {
                if (!CrashReporter.isCrashing(AnrReportSender::class.java)) {
                    try {
                        // getBoolean throws JSONException when success is missing or not a
                        // boolean. An item that is not a CrashReport throws ClassCastException,
                        // which reaches handleThrowable, and the files of earlier items are
                        // already deleted by then.
                        if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                            for (item in items) {
                                val report = item as CrashReport
                                AppHelpers.deleteFile(report.fileName)
                            }
                        }
                    } catch (e: JSONException) {
                        // a malformed response leaves the reports in place
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(e, AnrReportSender::class.java)
                    }
                }
            }
            else -> {
                try {
                    // Only JSONException is caught here, so a failed cast or deletion leaves
                    // onResponse with the exception.
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        for (item in items) {
                            val report = item as CrashReport
                            AppHelpers.deleteFile(report.fileName)
                        }
                    }
                } catch (e: JSONException) {
                    // a malformed response leaves the reports in place
                }
            }
        }
    }
}
