/*
 * Declares one GET that puts the domain id in the path and emits the response once.
 */
package de.fenrorel.lounge.data.rest

import retrofit2.http.GET
import retrofit2.http.Path
import de.fenrorel.lounge.entity.data.config.AppConfigResponse
import io.reactivex.Single

interface ConfigRetrofitApi {

    @GET("{appDomainId}")
    fun getAppConfig(
        @Path("appDomainId") appDomainId: Int,
    ): Single<AppConfigResponse>

}
