package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.tracing.RequestTrace
import dn.RequestBody
import mk.Completable
import xn.Body
import xn.Header
import xn.Headers
import xn.POST
import xn.Tag
import xn.Url

interface TrackingProxyRetrofitApi {

    /**
     * The batch is sent as the given RequestBody without conversion. gzip-compressed is an empty
     * marker header, and User-Agent is set per call.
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
