/*
 * One POST that forwards an already built event batch together with a User-Agent value chosen by
 * the caller.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.tracing.RequestTrace
import okhttp3.RequestBody
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface TrackingProxyRetrofitApi {

    /**
     * The RequestBody goes out as is, without passing through a converter, and carries the
     * gzip-compressed header.
     */
    @POST
    @Headers("gzip-compressed: ")
    fun batchEvent(
        @Url servicePath: String,
        @Body batch: RequestBody,
        @Header("User-Agent") userAgentValue: String,
        @Tag requestTrace: RequestTrace,
    ): Completable
}
