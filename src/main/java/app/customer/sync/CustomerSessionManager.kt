package app.customer.sync

import app.coroutines3.AppDomainPreferences
import app.customer.mapping.NewsletterPreferenceReset
import app.internal.SharedTaskHolder
import myfilter.MyFilterPreferenceReset
import app.recent.DeviceSettings
import app.widget.TrackingPreferences as AttributionPreferences
import de.fenrorel.lounge.authentication.data.AuthMethodStorageImpl
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.CustomerResponse
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class CustomerSessionManager(
    val appDomainStorage: AppDomainPreferences,
    val authMethodStorage: AuthMethodStorageImpl,
    val customerProfileStorage: CustomerProfileStorageImpl,
    val preferenceStore: DeviceSettings,
    val featureStore: NewsletterPreferenceReset,
    val sessionStore: AttributionPreferences,
    val tokenStore: MyFilterPreferenceReset,
    val consentManager: ConsentManager,
    val dateParser: DateParser,
    val watchdog: Watchdog,
    val computeScheduler: SharedTaskHolder<String, CustomerResponse?>,
    val ioScheduler: SharedTaskHolder<String, CustomerResponse?>,
    val uiScheduler: SharedTaskHolder<String, CustomerResponse?>
) : ApiProvider {

    var customer: CustomerResponse? = null

    /**
     * Starts at -1 until a sync time is assigned. clearCustomer resets only customer and leaves
     * this value unchanged.
     */
    var lastSyncTime: Long = -1L

    override suspend fun clearCustomer() {
        customer = null
    }

    companion object {
        @JvmStatic
        fun isChannelEnabled(deviceSettings: DeviceSettings, channel: NotificationChannel): Boolean {
            // A missing key reads as "0", so channels default to disabled. toBoolean ignores case,
            // so "TRUE" enables a channel while "yes" disables it.
            val value = deviceSettings.sharedPreferences.getString("pref_channel_${channel.id}", "0")
            // "1" means enabled, "0" disabled; any other value is read as a boolean string
            return value == "1" || value != "0" && value != null && value.toBoolean()
        }
    }
}
