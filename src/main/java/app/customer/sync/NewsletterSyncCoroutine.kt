/*
 * Runs syncNewsletter on the given sync, which handles its guard and errors.
 */
package app.customer.sync

class NewsletterSyncCoroutine(
    private val sync: CustomerPreferencesSync
) {
    suspend fun run() {
        sync.syncNewsletter()
    }
}
