package de.fenrorel.lounge.data.rest

import aj.f_2
import aj.s_2
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.entity.data.config.AppConfigResponse
import endpoint.ApiEndpointSelector
import yf.t

class ConfigApi constructor(
    retrofitProvider: RetrofitProvider,
    apiEndpointSelector: ApiEndpointSelector,
) : ConfigRetrofitApi {

    /**
     * The base URL is read once here, so later endpoint selection is not seen by this instance.
     */
    private val api = retrofitProvider.create(
        ConfigRetrofitApi::class.java,
        apiEndpointSelector.selectedEndpoint().configBaseUrl()
    )

    @f_2("{appDomainId}")
    override fun getAppConfig(@s_2("appDomainId") appDomainId: Int): t<AppConfigResponse> {
        return api.getAppConfig(appDomainId)
    }

}
