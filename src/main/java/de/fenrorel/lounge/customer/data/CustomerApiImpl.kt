/*
 * Wraps the customer Retrofit service, building each request's full URL from the selected customer
 * endpoint and tagging it with a trace operation. The service is created once, lazily, with the
 * endpoint current at first use. baseUrl is re-read on every call, so a later environment switch
 * changes request URLs but not the service's own base. The two suspend calls await the Rx result,
 * while onboarding returns its Completable unchanged.
 */
package de.fenrorel.lounge.customer.data

import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx3.await
import de.fenrorel.lounge.core.data.rest.RetrofitProvider

@Singleton
class CustomerApiImpl @Inject constructor(
    retrofitProvider: RetrofitProvider,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    val api: CustomerService by lazy {
        retrofitProvider.create(CustomerService::class.java, apiEndpointSelector.currentProvider.customerEndpoint)
    }

    /**
     * Evaluated on every access, so each request uses the current environment.
     */
    val baseUrl: String
        get() = apiEndpointSelector.currentProvider.customerEndpoint.trimEnd('/')

    /**
     * Suspends until the Single emits and rethrows its error if it fails.
     */
    suspend fun getNewsletterStatus(): NewsletterStatusResponse {
        return api.getNewsletterStatus(
            "$baseUrl/consents/newsletter",
            CustomerTraceOp.GET_NEWSLETTER_STATUS
        ).await()
    }

    suspend fun getNewsletterTracking(language: String?, country: String?): NewsletterTrackingResponse {
        return api.getNewsletterTracking(
            "$baseUrl/preferences/newsletters",
            language,
            country,
            CustomerTraceOp.GET_NEWSLETTER_TRACKING
        ).await()
    }

    fun onboardCustomer(fashionPreference: FashionPreference): Completable {
        val req = OnboardingRequest(fashionPreference.name)
        return api.onboardCustomer(
            "$baseUrl/onboarding",
            req,
            CustomerTraceOp.ONBOARD_CUSTOMER
        )
    }
}
