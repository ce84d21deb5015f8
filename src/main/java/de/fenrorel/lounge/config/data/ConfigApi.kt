/*
 * Implements ConfigRetrofitApi by forwarding to a Retrofit proxy. The proxy is created once, at
 * construction, against the config base URL of the endpoint selected at that moment, so a later
 * endpoint change does not reach an existing instance.
 */
package de.fenrorel.lounge.config.data

import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Tag

class ConfigApi(
    retrofitProvider: RetrofitProvider,
    apiEndpointSelector: ApiEndpointSelector
) : ConfigRetrofitApi {

    private val retrofitApi: ConfigRetrofitApi =
        retrofitProvider.create(ConfigRetrofitApi::class.java, apiEndpointSelector.selectedEndpoint().configBaseUrl())

    /**
     * The annotations repeat those on the interface; the request itself is sent by the proxy.
     */
    @GET("{appDomainId}")
    override fun getAppConfig(
        @Path("appDomainId") appDomainId: Int,
        @Tag requestTrace: RequestTrace
    ): Single<AppConfigResponse> =
        retrofitApi.getAppConfig(appDomainId, requestTrace)
}
