package factory

import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.CustomerRetrofitApi

/**
 * Builds the customer Retrofit service (CustomerApi's lazy one). Its calls take their full URL, so the
 * base URL is only a placeholder, as in ApiClient.
 */
class CustomerRetrofitFactory(private val retrofitProvider: RetrofitProvider) : () -> CustomerRetrofitApi {
    override fun invoke(): CustomerRetrofitApi = retrofitProvider.create(CustomerRetrofitApi::class.java, "https://unused/")
}
