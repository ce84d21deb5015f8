/*
 * The Retrofit contract for the config fetch: a GET whose relative path is the app domain id, with
 * the trace attached to the request as a tag.
 */
package de.fenrorel.lounge.config.data

import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Tag

interface ConfigRetrofitApi {

    @GET("{appDomainId}")
    fun getAppConfig(
        @Path("appDomainId") appDomainId: Int,
        @Tag requestTrace: RequestTrace
    ): Single<AppConfigResponse>
}
