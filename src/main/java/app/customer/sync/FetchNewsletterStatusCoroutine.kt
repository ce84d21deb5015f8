/*
 * Fetches the newsletter status through the sync's customer API and returns the response.
 */
package app.customer.sync

class FetchNewsletterStatusCoroutine(private val sync: CustomerPreferencesSync) {
    suspend fun run() = sync.customerApi.getNewsletterStatus()
}
