package de.fenrorel.lounge.config.data

import de.fenrorel.lounge.tracing.RequestTrace
import mk.t_2
import network.ApiEndpointSelector
import network.RetrofitProvider
import xn.f
import xn.s_2
import xn.x_2

class ConfigApi(
    retrofitProvider: RetrofitProvider,
    apiEndpointSelector: ApiEndpointSelector
) : ConfigRetrofitApi {

    /**
     * Built once at construction with the config URL of the endpoint selected at that moment. A
     * later selection does not affect it.
     */
    private val retrofitApi: ConfigRetrofitApi =
        retrofitProvider.create(ConfigRetrofitApi::class.java, apiEndpointSelector.selectedEndpoint().configUrl())

    /**
     * The appDomainId path placeholder is filled from the parameter carrying the same name.
     */
    @f("{appDomainId}")
    override fun getAppConfig(
        @s_2("appDomainId") appDomainId: Int,
        @x_2 requestTrace: RequestTrace
    ): t_2<AppConfigResponse> =
        retrofitApi.getAppConfig(appDomainId, requestTrace)
}
