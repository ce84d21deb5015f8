/*
 * Decides, at most once per instance, whether to show an expired-basket notice and with how many
 * items. getItemsCountToNotify runs on the IO dispatcher and returns null in three cases: the
 * check has already run, the PlusConfig flag is off, or the stored dismissal time has not yet
 * passed. Otherwise it marks the check as done and returns the available count if it is positive.
 * dismissUntilTomorrow writes that dismissal time, and callers share the in-memory flag through
 * isExpiredBasketChecked and setExpiredBasketChecked.
 */
package de.fenrorel.lounge.cart.data

import app.recent.AvailableArticleCounter
import app.recent.ExpiredBasketNotificationDelegate
import dispatchers.DispatcherProvider
import de.fenrorel.lounge.plus.config.PlusConfig
import app.featureconfig.FeatureConfigService
import preferences.PreferencesStorage
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class ExpiredBasketNotificationDelegateImpl(
    private val preferencesStorage: PreferencesStorage,
    private val getAvailableExpiredCartItemsCount: AvailableArticleCounter,
    private val featureService: FeatureConfigService,
    private val dispatchers: DispatcherProvider,
) : ExpiredBasketNotificationDelegate {

    /**
     * Held in memory only, so a new instance runs the check again.
     */
    private var isExpiredBasketChecked = false

    override suspend fun getItemsCountToNotify(): Int? = withContext(dispatchers.io) {
        try {
            if (isExpiredBasketChecked()) return@withContext null
            val plusConfig = featureService.loadFeatureConfig(PlusConfig)
            // Nothing to notify while the notification is still dismissed
            if (!plusConfig.isExpiredBasketRetrievalEnabled ||
                System.currentTimeMillis() <=
                preferencesStorage.getLong(KEY_EXPIRED_BASKET_NOTIFICATION_DISMISSED_UNTIL, 0)
            ) return@withContext null

            // Set before counting so that later calls return null. It is not set when the feature
            // is disabled or the notice is dismissed, so those cases are checked again on the next
            // call.
            setExpiredBasketChecked(true)

            val availableItems = getAvailableExpiredCartItemsCount.countAvailable()
            // A count of 0 becomes null, so a notice is shown only for 1 or more items.
            return@withContext availableItems.takeIf { it > 0 }
        } catch (cancellationException: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the catch-all below.
            throw cancellationException
        } catch (throwable: Throwable) {
            // Allows the check to run again after a failure
            setExpiredBasketChecked(false)
            return@withContext null
        }
    }

    override fun isExpiredBasketChecked() = isExpiredBasketChecked

    override fun dismissUntilTomorrow() {
        // Start of the next local day as an instant. For example, a call at 22:30 stores the
        // coming midnight, which hides the notice for the rest of today. The default of 0 in the
        // check means it was never dismissed.
        val tomorrowDate = LocalDate.now()
            .plusDays(1)
            .atStartOfDay()
            .atZone(ZoneId.systemDefault())
            .toInstant()
        preferencesStorage.putLong(tomorrowDate.toEpochMilli(), KEY_EXPIRED_BASKET_NOTIFICATION_DISMISSED_UNTIL)
    }

    override fun setExpiredBasketChecked(isExpiredBasketChecked: Boolean) {
        this.isExpiredBasketChecked = isExpiredBasketChecked
    }

    companion object {
        const val KEY_EXPIRED_BASKET_NOTIFICATION_DISMISSED_UNTIL =
            "expired_basket_notification_dismissed_until"
    }
}
