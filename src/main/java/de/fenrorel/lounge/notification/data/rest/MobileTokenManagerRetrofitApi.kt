/*
 * Declares Retrofit calls that register or unregister a device token at a URL supplied with each
 * call, and each request carries a RequestTrace as a tag.
 */
package de.fenrorel.lounge.notification.data.rest

import call.Call
import de.fenrorel.lounge.tracing.RequestTrace
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface MobileTokenManagerRetrofitApi {
    @POST
    fun registerDevice(
        @Url url: String,
        @Body deviceToken: DeviceToken,
        @Tag requestTrace: RequestTrace,
    ): Call

    /**
     * Retrofit's DELETE annotation allows no body, so the generic HTTP annotation is used to send
     * the token.
     */
    @HTTP(method = "DELETE", hasBody = true)
    fun unregisterDevice(
        @Url url: String,
        @Body deviceToken: DeviceToken,
        @Tag requestTrace: RequestTrace,
    ): Call
}
