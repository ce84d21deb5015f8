/*
 * Holds the session's cached customer response next to the collaborators injected for customer
 * sync. It implements Action, so clear drops that cached response. A companion helper reads
 * whether a notification channel is enabled from stored preference strings. The helper needs no
 * instance and can be called directly with any DeviceSettings.
 */
package app.customer.sync

import app.consent.tracking.ConsentManager
import app.coroutines3.AppDomainPreferences
import app.customer.mapping.NewsletterPreferenceReset
import app.internal.SharedTaskHolder
import cleanup.Action
import dagger.Lazy
import dates.DateParser
import myfilter.MyFilterPreferenceReset
import app.recent.DeviceSettings
import app.widget.TrackingPreferences as AttributionPreferences
import de.fenrorel.lounge.authentication.data.AuthMethodStorageImpl
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.CustomerResponse
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class CustomerSessionManager(
    val appDomainProvider: AppDomainPreferences,
    val authMethodProvider: AuthMethodStorageImpl,
    val customerStorage: CustomerProfileStorageImpl,
    val systemSettings: DeviceSettings,
    val loungeIdProvider: AttributionPreferences,
    val myFilterPreferences: MyFilterPreferenceReset,
    val newsletterPreferences: NewsletterPreferenceReset,
    val consentManager: Lazy<ConsentManager>,
    val dateParser: DateParser,
    val watchdog: Watchdog,
    val installationDate: SharedTaskHolder,
    val consentSavedDate: SharedTaskHolder,
    val deviceProfileBuilder: DeviceProfileBuilder
) : Action {

    /**
     * Starts as null and is assigned only from outside this class. clear sets it back to null, so
     * readers must always handle a missing customer.
     */
    var cachedCustomer: CustomerResponse? = null

    /**
     * Starts at -1 until a sync time is assigned. clear resets only cachedCustomer and leaves
     * this value unchanged.
     */
    var cachedCustomerVersion: Long = -1L

    /**
     * Suspends only because Action declares clear as suspend. The body does no waiting and changes
     * no injected collaborator.
     */
    override suspend fun clear() {
        cachedCustomer = null
    }

    companion object {
        @JvmStatic
        fun notificationStatus(deviceSettings: DeviceSettings, channel: NotificationChannel): Boolean {
            // String.toBoolean is true only for "true" in any letter case, so "TRUE" enables the
            // channel while "yes" disables it.
            val value = deviceSettings.preferencesStorage.getString("pref_channel_${channel.id}", "0")
            // "1" means enabled, "0" disabled; any other value is read as a boolean string
            return value == "1" || value != "0" && value != null && value.toBoolean()
        }
    }
}
