package httplog

import de.fenrorel.lounge.tracing.watchdog.Watchdog
import okhttp3.Request
import okhttp3.Response

/**
 * Leaves a breadcrumb in the watchdog for each response of the API client: its method, path and
 * status. The query and the body stay out, since they may carry personal data.
 */
class ResponseLogger(private val watchdog: Watchdog) {
    fun log(response: Response, request: Request) {
        watchdog.log("${request.method} ${request.url.encodedPath} ${response.code}")
    }
}
