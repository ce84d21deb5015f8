/*
 * Builds the map of tracking keys sent with events: app domain, login network, install type,
 * connection type and user role. For a user with access tokens it also merges in the customer keys
 * cached by setCustomerResponse. So setCustomerResponse has to run before buildBaseProfile for a
 * logged-in user, or those keys are missing and an error goes to the watchdog. dispose clears the
 * cache during session cleanup, so a later user never gets the previous user's keys.
 */
package de.fenrorel.lounge.tracking.gtm

import android.net.ConnectivityManager
import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.config.AppDomain
import de.fenrorel.lounge.core.SessionCleanupTask
import de.fenrorel.lounge.core.auth.TokenStorage
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.entity.data.CustomerResponse
import de.fenrorel.lounge.entity.data.UserGender
import de.fenrorel.lounge.tracing.Watchdog
import io.reactivex.Completable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class GtmBaseProfileBuilder(
    private val tokenStorage: TokenStorage,
    private val appPreferences: AppPreferences,
    private val appInfoProvider: AppInfoProvider,
    private val watchdog: Watchdog,
    private val connectivityManager: ConnectivityManager
) : SessionCleanupTask {
    /**
     * Customer keys cached between calls; null until setCustomerResponse runs and again after
     * dispose, and replaced as a whole rather than edited.
     */
    private var customerProfile: HashMap<String, Any>? = null

    fun buildBaseProfile(): MutableMap<String, Any> {
        // A linked map keeps the keys in the order they are added here.
        val baseProfile = linkedMapOf<String, Any>()

        val appDomain = AppDomain.findById(appPreferences.appDomainId)
        baseProfile["user_country"] = appDomain.name
        // A domain without a GA property leaves the key out, as the other optional keys below.
        GtmDefinitions.GA_COUNTRY_CODES[appPreferences.appDomainId]?.let { baseProfile["ga_property"] = it }
        baseProfile["languageId"] = appPreferences.appDomainId.toString()

        with(appPreferences.loginSocialNetwork) {
            if (this != null) {
                baseProfile["social"] = this
            }
        }

        baseProfile["app_type"] = if (appInfoProvider.isInstantApp) "instant_app" else "regular_app"
        with(getConnectionType()) {
            if (this != null) {
                baseProfile["appInternetConnection"] = this
            }
        }

        when {
            !tokenStorage.hasAccessTokens -> {
                baseProfile["userrole"] = "guest"
            }
            else -> {
                baseProfile["userrole"] = "user"
                // When no profile has been set, the map is returned with only the role, and the
                // gap is reported instead of thrown.
                customerProfile?.let(baseProfile::putAll) ?: watchdog.sendError("Customer profile not tracked")
            }
        }
        return baseProfile
    }

    fun setCustomerResponse(customerResponse: CustomerResponse) {
        val newCustomerProfile = HashMap<String, Any>()

        if (customerResponse.gender != null) {
            val genderString = if (customerResponse.gender == UserGender.MALE) "m" else "f"
            newCustomerProfile["gender"] = genderString
        }

        newCustomerProfile["nwl_status"] = if (customerResponse.isNewsletterSubscribed) "1" else "0"

        // A null order count is treated the same as zero orders.
        val hasOrders = customerResponse.countedCustomerOrders?.let { it > 0 } ?: false
        newCustomerProfile["visitorExistingCustomer"] = if (hasOrders) "1" else "0"
        newCustomerProfile["visitorID"] = customerResponse.hashedCustomerNumber
        // The test group is the last character of the customer number, so "12345" gives "5"; a
        // null number or an empty one throws here.
        newCustomerProfile["testgroupID"] = customerResponse.customerNumber!!.substring(customerResponse.customerNumber!!.length - 1)

        fillRegistrationDate(customerResponse.registrationDate, newCustomerProfile)

        // The profile is built in a fresh map and assigned only at the end, so buildBaseProfile
        // never merges a half-filled one.
        this.customerProfile = newCustomerProfile
    }

    private fun fillRegistrationDate(registrationDate: Long?, into: MutableMap<String, Any>) {
        if (registrationDate != null) {
            val date = Date(registrationDate)
            with("ww/yyyy") {
                // The week is formatted from its Saturday, so a week 01 that starts in December
                // carries the year it ends in (the pattern letter Y needs API 24).
                val weekEnd = Calendar.getInstance(Locale.US).apply {
                    time = date
                    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding SATURDAY minus
                    // today moves to that week's Saturday; a Wednesday (4) moves forward 3 days.
                    add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - get(Calendar.DAY_OF_WEEK))
                }.time
                val week = SimpleDateFormat(this, Locale.US).format(weekEnd)
                val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(date)
                val month = SimpleDateFormat("MM/yyyy", Locale.US).format(date)

                into["registration_complete_date"] = day
                into["registration_complete_week"] = week
                into["registration_complete_month"] = month
            }
        } else {
            // Without a date all three keys still appear, each set to "N/A".
            into["registration_complete_date"] = "N/A"
            into["registration_complete_week"] = "N/A"
            into["registration_complete_month"] = "N/A"
        }
    }

    override fun dispose(): Completable {
        // The cache is cleared only when the Completable is subscribed, not when dispose is
        // called.
        return Completable.fromAction {
            customerProfile = null
        }
    }

    private fun getConnectionType(): String? = try {
        // With no active network the property is null and reading type throws; the catch reports
        // it and returns null, which leaves the connection key out.
        val networkType = connectivityManager.activeNetworkInfo.type

        when (networkType) {
            ConnectivityManager.TYPE_MOBILE -> "mobileData"
            ConnectivityManager.TYPE_WIFI -> "wifi"
            else -> null
        }
    } catch (throwable: Throwable) {
        watchdog.sendError(throwable)
        null
    }
}
