/*
 * Handles a finished Graph request with one of three branches chosen by delegateId, working on the
 * object held in thisRef. Ids 0 and 1 remove report ids from ErrorReportTracking, and any other id
 * copies token fields from the response JSON into a TokenRefreshData.
 */
package app.facebook.graph

import app.facebook.instrument.ErrorReportTracking
import app.facebook.reports.ReportEntry
import app.facebook.token.TokenRefreshData
import app.graph.GraphCallback
import app.graph.GraphResult
import java.util.ArrayList
import org.json.JSONException

class GraphResponseCallback(
    val delegateId: Int,
    val thisRef: Any
) : GraphCallback {
    override fun onCompleted(response: GraphResult) {
        when (delegateId) {
            0 -> with(thisRef as CrashReport) {
                try {
                    val result = response.jsonObject
                    // Removal needs no error, a body, and "success" true. If getBoolean finds the
                    // key missing or not a boolean, it throws into the catch.
                    if (response.error == null && result != null && result.getBoolean("success")) {
                        ErrorReportTracking.remove(id)
                    }
                } catch (e: JSONException) {
                    // A malformed response leaves the report in place
                }
            }
            1 -> with(thisRef as ArrayList<*>) {
                try {
                    val result = response.jsonObject
                    if (response.error == null && result != null && result.getBoolean("success")) {
                        for (instrument in this) {
                            // Every element is cast to ReportEntry. One success clears all of them
                            // together.
                            ErrorReportTracking.remove((instrument as ReportEntry).id)
                        }
                    }
                } catch (e: JSONException) {
                    // A malformed response leaves the reports in place
                }
            }
            else -> with(thisRef as TokenRefreshData) {
                // This branch does no error check. A missing key leaves the empty or zero default,
                // and graphDomain becomes null.
                val data = response.jsonObject
                if (data != null) {
                    accessToken = data.optString("access_token")
                    expiresAt = data.optInt("expires_at")
                    expiresIn = data.optInt("expires_in")
                    dataAccessExpirationTime = data.optLong("data_access_expiration_time")
                    graphDomain = data.optString("graph_domain", null)
                }
            }
        }
    }
}
