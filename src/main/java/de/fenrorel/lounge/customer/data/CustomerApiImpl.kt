package de.fenrorel.lounge.customer.data

import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import environment.DefaultApiEndpointSelector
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

    /**
     * The service is created once, on first access.
     */
    val api: CustomerService by lazy {
        retrofitProvider.create(CustomerService::class.java)
    }

    /**
     * Evaluated on every access, so each request uses the current environment. Any selector other
     * than DefaultApiEndpointSelector throws ClassCastException here.
     */
    val baseUrl: String
        get() = (apiEndpointSelector as DefaultApiEndpointSelector).endpointConfig.currentEnvironment().apiUrl

    /**
     * Awaiting surfaces a failed Single as a thrown exception.
     */
    suspend fun getNewsletterStatus(): NewsletterStatusResponse {
        return api.getNewsletterStatus(
            url = "$baseUrl/consents/newsletter",
            operation = CustomerTraceOp.GET_NEWSLETTER_STATUS
        ).await()
    }

    suspend fun getNewsletterTracking(language: String?, country: String?): NewsletterTrackingResponse {
        return api.getNewsletterTracking(
            url = "$baseUrl/preferences/newsletters",
            preferredLanguage = language,
            preferredCountry = country,
            operation = CustomerTraceOp.GET_NEWSLETTER_TRACKING
        ).await()
    }

    fun onboardCustomer(fashionPreference: FashionPreference): Completable {
        // The enum constant's name is sent as the preference value.
        val req = OnboardingRequest(fashionPreference.name)
        return api.onboardCustomer(
            url = "$baseUrl/onboarding",
            body = req,
            operation = CustomerTraceOp.ONBOARD_CUSTOMER
        )
    }
}
