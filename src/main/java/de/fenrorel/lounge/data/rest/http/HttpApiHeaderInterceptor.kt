/*
 * Rewrites each outgoing request with a JSON content type, client identification headers and a
 * user agent, then passes it down the chain.
 */
package de.fenrorel.lounge.data.rest.http

import android.os.Build

import de.fenrorel.lounge.data.AppPreferences

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpApiHeaderInterceptor(
    private val appPreferences: AppPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value under the same name instead of adding a second one.
        val newRequest: Request = chain.request()
            .newBuilder()
            .header("Content-Type", "application/json")
            .header("X-ANDROID-VERSION", "88.0")
            .header("User-Agent", userAgent)
            .header("X-APPDOMAINID", appPreferences.appDomainId.toString())
            .header("CLIENT_TYPE", "android-app")
            .build()
        return chain.proceed(newRequest)
    }

    /**
     * Recomputed for every request, so a changed appDomainId shows up in the next call.
     */
    private val userAgent: String
        get() = ("Client/android-app AppVersion/88.0" +
                " AppVersionName/1.7.11" +
                " AppDomain/" + appPreferences.appDomainId +
                " OS/" + Build.VERSION.RELEASE)
}
