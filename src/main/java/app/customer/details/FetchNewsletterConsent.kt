package app.customer.details

import app.helpers.AppRepository
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import kotlinx.coroutines.rx3.await

public class FetchNewsletterConsent(
    private val dependencies: AppRepository
) {
    public suspend fun fetchNewsletterConsent(): Boolean {
        val service = dependencies.customerService
        // A missing consent value in the personal details counts as no consent (false).
        return service.customerApi()
            .getPersonalDetails("${service.customersUrl()}/personal-details", CustomerTraceOp.GET_PERSONAL_DETAILS)
            .await().newsletterConsent ?: false
    }
}
