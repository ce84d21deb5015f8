/*
 * Retrofit declarations for reading the customer, posting customer data and onboarding, each with
 * a caller-supplied address, a RequestTrace tag and the akamai-protected header.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.entity.data.CustomerDataParams
import de.fenrorel.lounge.entity.data.CustomerResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Tag
import retrofit2.http.Url

interface CustomerRetrofitApi {

    /**
     * The GET sends no body, and the response decodes into a CustomerResponse.
     */
    @GET
    @Headers("akamai-protected: ")
    fun getCustomer(
        @Url path: String,
        @Tag requestTrace: RequestTrace,
    ): Single<CustomerResponse>

    @POST
    @Headers("akamai-protected: ")
    fun updateCustomerData(
        @Url path: String,
        @Body params: CustomerDataParams,
        @Tag requestTrace: RequestTrace,
    ): Completable

    /**
     * The PUT sends no body, only the address and the trace, and the Completable reports just the
     * outcome.
     */
    @PUT
    @Headers("akamai-protected: ")
    fun onboardCustomer(
        @Url path: String,
        @Tag requestTrace: RequestTrace,
    ): Completable
}
