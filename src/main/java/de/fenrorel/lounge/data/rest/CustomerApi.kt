/*
 * Wraps the customer Retrofit service. Each call appends a fixed path to the environment's base
 * URL and tags the request with a CustomerTraceOp, so callers pass only data.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.entity.data.CustomerDataParams
import de.fenrorel.lounge.entity.data.CustomerResponse
import de.fenrorel.lounge.tracing.network.operations.CustomerTraceOp
import environment.AppEnvironment
import factory.CustomerRetrofitFactory
import io.reactivex.Completable
import io.reactivex.Single
import provider.Environment
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import retrofit2.http.Body

class CustomerApi(
    retrofitProvider: RetrofitProvider,
    appEnvironment: AppEnvironment,
) {

    private val environment: Environment = appEnvironment

    /**
     * The factory builds the service on the first .value read, and that instance is reused
     * afterwards; lazy() synchronizes this first creation.
     */
    private val retrofitApi = lazy(CustomerRetrofitFactory(retrofitProvider))

    /** The signed-in customer's profile (CustomerProfileProvider reads it), fetched anew on each access. */
    val customer: Single<CustomerResponse>
        get() = retrofitApi.value.getCustomer(environment.config.baseUrl + "/me", CustomerTraceOp.ME)

    fun updateCustomerData(@Body customerDataParams: CustomerDataParams): Completable {
        // The address is plain concatenation: a base URL of <base> gives
        // <base>/updateCustomerData.
        val service = environment.config.baseUrl + "/updateCustomerData"
        return retrofitApi.value.updateCustomerData(
            service,
            customerDataParams,
            CustomerTraceOp.UPDATE_DATA,
        )
    }
}
