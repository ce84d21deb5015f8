/*
 * Turns the OkHttp event stream of one call into one span. callStart builds and starts the span
 * from the request, and each later event logs a named marker on it. Failures and response headers
 * update shared error flags and the status code. callEnd or callFailed then writes those flags
 * onto the span and sends it. Every event method does nothing when no span was started.
 */
package app.tracing

import analytics.EventBuilder
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import app.monitoring.StatusAllowlist
import com.google.android.gms.internal.measurement.A1_2
import java.io.IOException
import java.io.InterruptedIOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLProtocolException

class TracingEventListener(
    val tracer: TorteMexTracer,
    val tagger: SpanAttributeEnricher,
    val errorChecker: StatusAllowlist
) : EventListener() {
    /**
     * This per-call state is read in finishSpan. statusCode stays -1 when no response or cached
     * response was seen.
     */
    val errorFlag = AtomicBoolean(false)
    val networkErrorFlag = AtomicBoolean(false)
    val statusCode = AtomicInteger(-1)
    var span: EventBuilder? = null
    override fun callStart(callState: Call) {
        val holder = callState.request()
        val spanTagProvider = holder.tag(TraceOperation::class.java)
        val path = holder.url.encodedPath
        // With a TraceOperation tag of group "cart" and operationName "add", operation.path is
        // "cart/add". Without a tag, or with an empty name, it is the encoded path, such as
        // "/v1/cart".
        val operationPath = if (spanTagProvider?.operationName?.isNotEmpty() == true) {
            "${spanTagProvider.group}/${spanTagProvider.operationName}"
        } else path

        // The span name is the tag's group when present, and the encoded path otherwise.
        var builder = tracer
            .buildSpan(spanTagProvider?.group ?: holder.url.encodedPath)
            .withString("http.method", holder.method)
            .withString("http.url", holder.url.toString())
            .withString("http.path", path)
            .withString("operation.path", operationPath)

        if (spanTagProvider != null) {
            val attributes: Map<String, Any?> = spanTagProvider.extension
            for (k in attributes) {
                val key = k.key
                val value = k.value
                // Extension values keep their type where the builder supports it. Anything else,
                // including null, is stored in its string form, so null becomes "null".
                builder = when (value) {
                    is String -> builder.withString(key, value)
                    is Boolean -> builder.withBoolean(key, value)
                    is Number -> builder.withNumber(value, key)
                    else -> builder.withString(key, value.toString())
                }
            }
        }

        // Enricher attributes are added after start, so they go on the started span rather than on
        // the builder.
        span = builder.start().apply {
            tagger.addAttributes(this)
            putTag("operation.type", "network_call")
            log("call_start")
        }
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        span?.log("proxy_select_start")
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        span?.log("proxy_select_end")
    }

    override fun dnsStart(call: Call, domainName: String) {
        span?.log("dns_start")
    }

    override fun dnsEnd(call: Call, domainName: String, ips: List<InetAddress>) {
        span?.log("dns_end")
    }

    override fun connectStart(call: Call, address: InetSocketAddress, proxy: Proxy) {
        span?.log("connect_start")
    }

    override fun secureConnectStart(call: Call) {
        span?.log("secure_connect_start")
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        span?.log("secure_connect_end")
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        span?.log("connection_acquired")
    }

    override fun connectFailed(
        call: Call, address: InetSocketAddress, proxy: Proxy, protocol: Protocol?, exception: IOException
    ) {
        span?.tagFailure(exception, "connect_failed")
    }

    override fun connectEnd(call: Call, address: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        span?.log("connect_end")
    }

    override fun requestHeadersStart(call: Call) {
        span?.log("request_headers_start")
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        span?.log("request_headers_end")
        span?.putTag("http.flow_id", request.header("X-FLOW-ID"))
    }

    override fun requestBodyStart(call: Call) {
        span?.log("request_body_start")
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        span?.log("request_body_end")
    }

    override fun requestFailed(call: Call, exception: IOException) {
        span?.tagFailure(exception, "request_failed", requestError = true)
    }

    override fun responseHeadersStart(call: Call) {
        span?.log("response_headers_start")
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        span?.tagResponseFlags(response)

        span?.log("response_headers_end")
    }

    override fun cacheMiss(call: Call) {
        span?.log("cache_miss")
        span?.putBoolean("http.is_cache_hit", false)
    }

    override fun cacheConditionalHit(call: Call, cachedResponse: Response) {
        span?.log("cache_conditional_hit")
        span?.putBoolean("http.is_cache_hit", true)
        span?.tagResponseFlags(cachedResponse)
    }

    override fun cacheHit(call: Call, response: Response) {
        span?.log("cache_hit")
        span?.putBoolean("http.is_cache_hit", true)
        span?.tagResponseFlags(response)
    }

    override fun responseBodyStart(call: Call) {
        span?.log("response_body_start")
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        span?.log("response_body_end")
    }

    override fun responseFailed(call: Call, exception: IOException) {
        span?.tagFailure(exception, "response_failed", responseError = true)
    }

    override fun callFailed(callState: Call, exception: IOException) {
        span?.tagFailure(exception, "call_failed")

        // Either terminal event, this failure or callEnd below, finishes and sends the span with
        // whatever flags earlier events left.
        span?.finishSpan()
    }

    override fun callEnd(callState: Call) {
        span?.log("call_end")

        span?.finishSpan()
    }

    override fun satisfactionFailure(call: Call, response: Response) {
        span?.log("satisfaction_failure")

        span?.tagResponseFlags(response)
    }

    override fun canceled(callState: Call) {
        span?.log("canceled")

        span?.putBoolean("http.is_cancelled", true)
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        span?.log("connection_released")
    }

    fun EventBuilder.finishSpan() {
        // Error tags are written only if some earlier event set errorFlag. The status code is
        // written in every case, so a call that failed before any response reports -1.
        if (errorFlag.get()) {
            putBoolean("error", true)
            if (networkErrorFlag.get()) {
                putBoolean("error.is_network_error", true)
            }
            // A non-null session id on the span adds an extra error flag plus an event entry whose
            // object is that id.
            sessionId?.let {
                putBoolean("error.is_akamai_error", true)
                putAll(
                    mapOf(
                        "event" to "akamai_response",
                        "error.akamai.object" to it
                    )
                )
            }
        }
        putNumber(statusCode.get(), "http.status_code")

        // For a SpanWrapper this routes to finish(null), which either sends now or buffers the
        // span, depending on the tracer's connection state.
        send()
    }

    fun EventBuilder.tagResponseFlags(response: Response) {
        // This overwrites rather than accumulates, so the last response seen decides the flag. The
        // flag is true only for a network response whose code isAllowed rejects for that URL, such
        // as a network 404 the allowlist refuses.
        errorFlag.set(response.cacheResponse == null && !errorChecker.isAllowed(response.code, response.request.url.toString()))

        statusCode.set(response.code)
        // A non-empty status message becomes error.message for any response not served from cache,
        // even when its code counts as allowed.
        response.message.takeIf { it.isNotEmpty() && response.cacheResponse == null }?.let { message ->
            putTag("error.message", message)
        }
    }

    fun EventBuilder.tagFailure(
        exception: IOException,
        event: String,
        responseError: Boolean = false,
        requestError: Boolean = false
    ) {
        errorFlag.set(true)
        // The network flag is replaced on each failure, so the latest exception decides it. An
        // SSLProtocolException counts whether it is thrown directly or is the cause.
        networkErrorFlag.set(
            A1_2.r(exception)
                    || exception is SSLProtocolException
                    || exception.cause is SSLProtocolException
        )

        mutableMapOf<String, Any>().apply {
            // Prefers the cause's message, then the exception's own message, then the fixed text
            // "request_failed".
            put("error.message", exception.cause?.message ?: exception.message ?: "request_failed")

            if (responseError) {
                put("error.has_response_error", "true")
            }

            if (requestError) {
                put("error.has_request_error", "true")
            }

            // A SocketTimeoutException, which extends InterruptedIOException, adds its
            // bytesTransferred, for example "0" for a timeout before any byte moved.
            val ioe = exception as? InterruptedIOException
                ?: exception.cause as? InterruptedIOException

            if (ioe != null) {
                put("error.bytes_transferred", "${ioe.bytesTransferred}")
            }

            // Only the string entries gathered so far become tags. The event name and the
            // exception object are added afterwards and reach the span only through putAll.
            for (it in entries) {
                putTag(it.key, "${it.value}")
            }

            put("event", event)
            put("error.object", exception)

            this@tagFailure.putAll(this)
        }
    }
}
