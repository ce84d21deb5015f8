/*
 * Fetches newsletter tracking from the customer API for the given app domain's sales channel and
 * API locale.
 */
package app.customer.sync

import de.fenrorel.lounge.appdomain.model.AppDomain

class FetchNewsletterTrackingCoroutine(
    private val sync: CustomerPreferencesSync,
    private val domain: AppDomain
) {
    suspend fun run() = sync.customerApi.getNewsletterTracking(domain.salesChannel, domain.apiLocale)
}
