/*
 * Builds the Retrofit API interfaces for authentication and for customer data. Both point at the
 * customer endpoint of the provider that the endpoint selector holds when each method is called.
 */
package de.fenrorel.lounge.core.auth

import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.AuthenticationApi
import de.fenrorel.lounge.data.rest.CustomerApi
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector

class AuthenticationModule {
    fun api(retrofitProvider: RetrofitProvider, apiEndpointSelector: ApiEndpointSelector): AuthenticationApi =
        retrofitProvider.create(AuthenticationApi::class.java, apiEndpointSelector.currentProvider.customerEndpoint)

    fun customerApi(retrofitProvider: RetrofitProvider, apiEndpointSelector: ApiEndpointSelector): CustomerApi =
        retrofitProvider.create(CustomerApi::class.java, apiEndpointSelector.currentProvider.customerEndpoint)
}
