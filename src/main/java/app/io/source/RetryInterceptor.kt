package app.io.source

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Repeats a request that failed with an I/O error, up to [MAX_ATTEMPTS] attempts in all; the last
 * failure is thrown. A cancelled call is not repeated.
 */
class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 1
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt >= MAX_ATTEMPTS || chain.call().isCanceled()) throw e
                attempt++
            }
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
