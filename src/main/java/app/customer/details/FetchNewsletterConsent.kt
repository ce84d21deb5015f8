/*
 * Reads the customer's personal details from the service and returns only the newsletter consent
 * flag, with a missing flag read as false.
 */
package app.customer.details

import services.AccountService as AppRepository
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import kotlinx.coroutines.rx2.await

public class FetchNewsletterConsent(
    private val dependencies: AppRepository
) {
    public suspend fun fetchNewsletterConsent(): Boolean {
        val service = dependencies.customerService
        // Errors from the request are not caught here and reach the caller.
        return service.customerApi()
            .getPersonalDetails("${service.customerUrl()}/personal-details", CustomerTraceOp.GET_PERSONAL_DETAILS)
            .await().newsletterConsent ?: false
    }
}
