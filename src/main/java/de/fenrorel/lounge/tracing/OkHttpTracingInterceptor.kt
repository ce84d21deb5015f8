/*
 * Wraps each HTTP call. It builds an operation name and method/url tags from the censored url,
 * runs the request, logs the response to the watchdog, and sends an error for unsuccessful
 * responses that are not whitelisted. Each call gets a fresh tag map, which logResponse extends
 * with status and protocol before logging. Failures while logging go to ErrorLogger and never
 * replace the response. Exceptions from the call itself are reported with the request tags and
 * rethrown.
 */
package de.fenrorel.lounge.tracing

import de.fenrorel.lounge.util.ErrorLogger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import zloungex.censor

/**
 * Traces HTTP calls through the watchdog and reports error responses
 * that are not whitelisted.
 */
class OkHttpTracingInterceptor(private val whitelistMatcher: TraceErrorWhitelistMatcher,
                               private val watchdog: Watchdog) : Interceptor {

    companion object {
        private const val HEADER_FLOW_ID = "X-FLOW-ID"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toUrl().toString().censor()
        val operationName = HttpTraceOperationNamer.getOperationName(url)
        val request = chain.request()
        val requestTags = getRequestTags(request)

        return try {
            val response = chain.proceed(request)
            tryLogResponse(url, response, operationName, requestTags)

            response
        } catch (e: Exception) {
            watchdog.sendErrorWithTitle(
                title = operationName,
                error = e,
                tags = requestTags
            )
            // Rethrowing means the caller still receives the original failure after it has been
            // reported.
            throw e
        }
    }

    private fun getRequestTags(request: Request): MutableMap<String, String> {
        val url = request.url.toUrl().toString().censor()
        val tags = mutableMapOf<String, String>()
        tags["http.method"] = request.method
        tags["http.url"] = url
        return tags
    }

    private fun tryLogResponse(url: String,
                               response: Response,
                               operationName: String,
                               tags: MutableMap<String, String>) {
        try {
            // Any Throwable from logging is swallowed here, so a logging problem cannot turn a
            // received response into a failed call.
            logResponse(url, response, operationName, tags)
        } catch (throwable: Throwable) {
            ErrorLogger.logAnyError(throwable)
        }
    }

    private fun logResponse(url: String,
                            response: Response,
                            operationName: String,
                            tags: MutableMap<String, String>) {
        val statusCode = response.code
        tags["http.status"] = statusCode.toString()
        tags["protocol"] = response.protocol.toString()

        val extra = mutableMapOf<String, String>()
        // The flow id goes into extras only when the response carries that header.
        response.headers[HEADER_FLOW_ID]?.let { extra["request.flowId"] = it }

        watchdog.log(LogType.HttpRequest, tags)
        // isSuccessful covers codes 200 to 299. A 404, for example, is reported unless some entry
        // both matches the url and lists 404.
        if (!response.isSuccessful && !whitelistMatcher.isWhiteListed(url, statusCode)) {
            watchdog.sendError(
                message = operationName,
                tags = tags,
                extras = extra
            )
        }
    }
}
