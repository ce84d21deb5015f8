/*
 * Implements ConfigRetrofitApi by forwarding to an instance from RetrofitProvider. Its base URL is
 * read once, at construction, from the selected endpoint, so later endpoint changes don't reach
 * it.
 */
package de.fenrorel.lounge.data.rest

import retrofit2.http.GET
import retrofit2.http.Path
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.entity.data.config.AppConfigResponse
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import io.reactivex.Single

class ConfigApi constructor(
    retrofitProvider: RetrofitProvider,
    apiEndpointSelector: ApiEndpointSelector,
) : ConfigRetrofitApi {

    private val api = retrofitProvider.create(
        ConfigRetrofitApi::class.java,
        apiEndpointSelector.selectedEndpoint().configBaseUrl()
    )

    /**
     * These annotations only mirror the interface.
     */
    @GET("{appDomainId}")
    override fun getAppConfig(@Path("appDomainId") appDomainId: Int): Single<AppConfigResponse> {
        return api.getAppConfig(appDomainId)
    }

}
