/*
 * Turns unsuccessful HTTP responses into ExtendedHttpException and rethrows low-level failures as
 * NetworkException. intercept proceeds, asks parseError for an exception and logs the response
 * through ResponseLogger. If there is an exception, it tags the active tracing span with the raw
 * edge-error body, closes the response and throws. parseError reads the body with peekBody so the
 * response stays readable, logs it, and tries the edge-error model for 403 and 503 before falling
 * back to the general API error model.
 */
package app.akamai

import app.log.AppHelpers
import com.google.android.gms.internal.measurement.A1_2
import de.fenrorel.lounge.network.data.model.AkamaiErrorBody
import de.fenrorel.lounge.network.data.model.ApiErrorBody
import de.fenrorel.lounge.network.exception.ExtendedHttpException
import de.fenrorel.lounge.network.exception.NetworkException
import errors.ErrorBody
import errors.ErrorResponseParser
import httplog.ResponseLogger
import io.opentracing.Tracer
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import zloungex.rootCause

class ErrorInterceptor(
    private val responseLogger: ResponseLogger,
    private val errorResponseParser: ErrorResponseParser,
    private val tracer: Tracer,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            val response = chain.proceed(request)
            // parseError returns null for successful responses, so these pass through untouched
            // apart from logging.
            val exception = parseError(response)
            responseLogger.log(response, request)
            if (exception != null) {
                (exception.body as? AkamaiErrorBody)?.rawBody?.let { rawBody ->
                    tracer.activeSpan()?.setTag("error.akamai.object", rawBody)
                }
                response.close()
                throw exception
            }
            return response
        } catch (e: Throwable) {
            // connectivity failures are rethrown as NetworkException
            val networkException = when {
                e is NetworkException -> e
                A1_2.r(e) || A1_2.r(e.rootCause) -> NetworkException(e)
                else -> null
            }
            // Anything neither already a NetworkException nor matched by the check above is
            // rethrown unchanged, including the exception thrown inside the try.
            throw networkException ?: e
        }
    }

    private fun parseError(response: Response): ExtendedHttpException? {
        if (response.isSuccessful) return null
        var errorBody: ErrorBody? = null
        // peekBody copies up to Long.MAX_VALUE bytes without consuming the body; a read failure is
        // only logged and leaves errorBody null.
        val bodyResult = runCatching { response.peekBody(Long.MAX_VALUE).string() }
        val watchdog = errorResponseParser.watchdog
        bodyResult.exceptionOrNull()?.let { watchdog.log("Could not get error body: $it") }
        val body = bodyResult.getOrNull()
        if (body != null) {
            val code = response.code
            if (!body.isBlank()) {
                // For codes other than 403 and 503 the body goes through AppHelpers.scrubText
                // before logging; 403 and 503 bodies are logged as received.
                watchdog.log(if (code != HttpURLConnection.HTTP_FORBIDDEN && code != HttpURLConnection.HTTP_UNAVAILABLE) AppHelpers.scrubText(body) else body)
            }
            val json = errorResponseParser.json
            if (code == HttpURLConnection.HTTP_FORBIDDEN || code == HttpURLConnection.HTTP_UNAVAILABLE) {
                val akamaiErrorBody = runCatching {
                    json.fromJson(AkamaiErrorBody::class.java, Buffer().writeUtf8(body))?.copy(rawBody = body)
                }.getOrNull()
                // The edge-error body is kept only when both edgeError and referenceId parsed, so
                // a 403 carrying ordinary API JSON falls through to ApiErrorBody parsing.
                if (akamaiErrorBody?.edgeError != null && akamaiErrorBody.referenceId != null) {
                    errorBody = akamaiErrorBody
                }
            }
            if (errorBody == null) {
                errorBody = runCatching {
                    json.fromJson(ApiErrorBody::class.java, Buffer().writeUtf8(body))?.copy(rawBody = body)
                }.getOrNull()
            }
        }
        // Every unsuccessful response yields an exception here, even when no body could be parsed
        // and errorBody stays null.
        return ExtendedHttpException(errorBody, retrofit2.Response.error<Any>(response.peekBody(Long.MAX_VALUE), response))
    }
}
