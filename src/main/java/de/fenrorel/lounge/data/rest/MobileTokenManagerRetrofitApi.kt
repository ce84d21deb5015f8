/*
 * Declares Retrofit calls that send a DeviceToken as the body to a URL given by the caller, with
 * POST to register and DELETE to unregister. Each call returns an RxJava Completable and attaches
 * a TracingSpanPath as a request tag.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.tracing.TracingSpanPath
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url
import io.reactivex.Completable

interface MobileTokenManagerRetrofitApi {

    @POST
    fun registerDevice(
        @Url url: String,
        @Body deviceToken: DeviceToken,
        @Tag tracingSpanPath: TracingSpanPath
    ): Completable

    /**
     * Uses the generic HTTP annotation because Retrofit's plain DELETE annotation does not allow a
     * request body.
     */
    @HTTP(method = "DELETE", hasBody = true)
    fun unregisterDevice(
        @Url url: String,
        @Body deviceToken: DeviceToken,
        @Tag tracingSpanPath: TracingSpanPath
    ): Completable
}
