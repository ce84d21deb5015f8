package app.lounge.support

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import de.fenrorel.lounge.R
import app.filters2.FilterCommonFragment
import telemetry.PerformanceController
import app.session.SessionRepository
import app.consent.tracking.TrackingConsentManager
import app.consent.UserConsentSingleton as UserConsent
import app.internal.SharedTaskHolder
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Provider
import startup.LoginBrowserHelper as AppContextProvider

/**
 * One Function0 that picks its work by selector and casts target to the type that branch expects,
 * so a selector paired with the wrong target throws ClassCastException; a selector without a
 * branch here throws NoWhenBranchMatchedException.
 */
class SwitchSupplier(val selector: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (selector) {
            4 -> return (target as PerformanceController).lazyInstance.value
            7 -> {
                // Builds sign-in options from the defaults plus the e-mail scope and the web client
                // id taken from resources, for which a server auth code is requested.
                val clientId = (target as SessionRepository).resourceProvider.getString(R.string.default_web_client_id)
                return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestServerAuthCode(clientId)
                    .build()
            }
            9 -> {
                val fragment = target as FilterCommonFragment
                // The flags are: no campaign id (cross-campaign), opened from the brand catalog, and
                // a search phrase handed in (the search catalog's filters).
                return fragment.trackerFactory.create(fragment.campaignId == null, fragment.isFromBrandCatalog, (fragment.searchPhrase as String?) != null)
            }
            // Any failure, including a missing UserConsent instance, is reported to the watchdog
            // and yields null; a missing timestamp also yields null.
            15 -> {
                val holder = target as SharedTaskHolder
                var result: String? = null
                try {
                    ((holder.dependency as Provider<*>).get() as TrackingConsentManager).userConsent
                    val sdk = UserConsent.instance
                        ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance")
                    val timestamp: Number? = sdk.preferenceStore.getLastExplicitConsentTime()
                    if (timestamp != null) {
                        // Locale.ROOT keeps the digits and pattern independent of the device
                        // locale; the day still follows the default time zone because none is set.
                        result = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(timestamp.toLong()))
                    }
                } catch (exception: Exception) {
                    (holder.watchdog as Watchdog).error("Failed to get last explicit consent date", exception)
                }
                return result
            }
            // Same contract as the consent date: the install day as yyyy-MM-dd, or null after
            // logging a failure.
            16 -> {
                val holder = target as SharedTaskHolder
                var result: String? = null
                try {
                    val context = (holder.dependency as AppContextProvider).context
                    val firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime
                    result = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(firstInstallTime))
                } catch (exception: Exception) {
                    (holder.watchdog as Watchdog).error("Failed to get first install date", exception)
                }
                return result
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
