/*
 * Keeps two cached customer preferences in step with the backend: whether a my-filter selection is
 * saved, and newsletter consent and frequency. syncMyFilter loads the filter for the response's
 * gender and stores a flag only when none exists yet, while syncNewsletter runs NewsletterSyncBody
 * in a child coroutine scope. Each sync has its own AtomicBoolean guard, so a call made while its
 * guard is set returns at once. Errors other than cancellation are swallowed.
 */
package app.customer.sync

import cleanup.Action
import app.coroutines3.AppDomainPreferences
import app.customer.mapping.NewsletterPreferenceReset
import dispatchers.DispatcherProvider
import app.myfilter.MyFilterRepository
import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel
import app.security.UiHelpers
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.customer.data.CustomerResponse
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope
import myfilter.MyFilterPreferenceReset

class CustomerPreferencesSync(
    val appDomainStorage: AppDomainPreferences,
    val customerApi: CustomerApiImpl,
    val preferences: MyFilterPreferenceReset,
    private val tokenStorage: TokenStorageImpl,
    val myFilterRepository: MyFilterRepository,
    val newsletterPreferences: NewsletterPreferenceReset,
    val sessionStore: DispatcherProvider,
    val watchdog: Watchdog
) : Action {
    /**
     * Set while a my-filter load is in flight and always cleared in the finally block.
     */
    val myFilterSyncRunning = AtomicBoolean(false)
    /**
     * Set by NewsletterSyncBody and cleared only on failure or by clear(), so after one successful
     * sync later calls return early until clear() runs.
     */
    val newsletterSyncRunning = AtomicBoolean(false)

    suspend fun syncMyFilter(response: CustomerResponse) {
        val gender = response.gender
        val saved = preferences.preferences.let {
            if (it.contains("pref_is_myfilter_saved")) {
                it.getBoolean("pref_is_myfilter_saved", false)
            } else {
                null
            }
        }
        // A stored flag ends the sync even when it is false, and so does an unknown gender.
        if (saved != null || gender == null) return
        if (!myFilterSyncRunning.compareAndSet(false, true)) return
        try {
            val list = UiHelpers.awaitSingleCallback(
                myFilterRepository.loadMyFilter(gender.name)
            ) as Map<String, MyFilterSelectedValuesDataModel>
            // Saved as soon as any entry has a non-empty selection
            val hasSelection = list.values.any { row ->
                listOfNotNull(row.eu, row.us, row.waesche, row.special, row.bra)
                    .any { it.isNotEmpty() }
            }
            preferences.preferences.putBoolean("pref_is_myfilter_saved", hasSelection)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops, while other errors leave the flag
            // unwritten.
            if (e is CancellationException) {
                throw e
            }
        } finally {
            myFilterSyncRunning.set(false)
        }
    }

    suspend fun syncNewsletter() {
        try {
            coroutineScope {
                NewsletterSyncBody(this@CustomerPreferencesSync).run(this)
            }
        } catch (e: Throwable) {
            newsletterSyncRunning.set(false)
            if (e is CancellationException) {
                throw e
            }
        }
    }

    override suspend fun clear() {
        newsletterSyncRunning.set(false)
    }
}
