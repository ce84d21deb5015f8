/*
 * Runs one newsletter sync in the caller's scope. The status and tracking requests start together,
 * consent approval is stored first, and then the frequency is stored or removed. It needs a stored
 * app domain and a free guard, and on success it leaves the guard set.
 */
package app.customer.sync

import de.fenrorel.lounge.customer.data.NewsletterFrequency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class NewsletterSyncBody(private val sync: CustomerPreferencesSync) {
    suspend fun run(scope: CoroutineScope) {
        val domain = sync.appDomainStorage.getAppDomain() ?: return
        if (!sync.newsletterSyncRunning.compareAndSet(false, true)) {
            return
        }

        val statusDeferred = scope.async { FetchNewsletterStatusCoroutine(sync).run() }
        val trackingDeferred =
            scope.async { FetchNewsletterTrackingCoroutine(sync, domain).run() }

        // The match ignores case, so "APPROVED" counts, and the value is saved even if the
        // tracking request later fails.
        val isApproved = statusDeferred.await().status.equals("approved", true)
        sync.newsletterPreferences.preferences.putBoolean(
            "pref_last_known_newsletter_consent_approved",
            isApproved
        )
        val tracking = trackingDeferred.await()
        tracking.let {
            val daily = tracking.daily
            val weekly = tracking.weekly
            // For example, daily=false with weekly=null gives NONE, while daily=null with
            // weekly=false gives null and removes the stored frequency.
            val frequency = when {
                daily == true && weekly == true -> NewsletterFrequency.BOTH
                daily == true -> NewsletterFrequency.DAILY
                weekly == true -> NewsletterFrequency.WEEKLY
                daily != null -> NewsletterFrequency.NONE
                else -> null
            }

            val prefs = sync.newsletterPreferences.preferences
            if (frequency == null) {
                prefs.remove("pref_last_known_newsletter_frequency")
                return
            }

            prefs.putObject(
                "pref_last_known_newsletter_frequency",
                frequency
            )
        }
    }
}
