/*
 * Wraps connection failures from the rest of the chain in NetworkException, and rethrows all other
 * errors unchanged.
 */
package de.fenrorel.lounge.data.rest.http

import de.fenrorel.lounge.domain.common.NetworkException

import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Response

import zloungex.rootCause

class NetworkErrorMapperInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (throwable: Throwable) {
            // The root cause is checked too, so an UnknownHostException wrapped inside another
            // exception still becomes a NetworkException.
            if (isNetworkException(throwable) || isNetworkException(throwable.rootCause)) {
                throw NetworkException(throwable)
            }
            throw throwable
        }
    }

    private fun isNetworkException(throwable: Throwable): Boolean {
        return throwable is UnknownHostException
                || throwable is SocketTimeoutException
                || throwable is InterruptedIOException
                || throwable is SocketException
    }

}
