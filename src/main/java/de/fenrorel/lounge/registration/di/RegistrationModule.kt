/*
 * Dagger module that supplies AccountApi, created by RetrofitProvider against the customer
 * endpoint ApiEndpointSelector currently selects. It is unscoped, so each injection reads the
 * selection anew.
 */
package de.fenrorel.lounge.registration.di

import dagger.Module
import dagger.Provides
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.AccountApi
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector

@Module
class RegistrationModule {
    @Provides
    fun provideAccountApi(retrofitProvider: RetrofitProvider, apiEndpointSelector: ApiEndpointSelector): AccountApi =
        retrofitProvider.create(AccountApi::class.java, apiEndpointSelector.currentProvider.customerEndpoint)
}
