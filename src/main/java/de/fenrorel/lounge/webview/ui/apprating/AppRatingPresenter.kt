/*
 * Carries out the bar's choices: it opens Google Play or a feedback email through the navigator,
 * updates the rating preferences and hides the attached view. Rating the app or declining disables
 * the prompt and stores the app's version code. Sending feedback or dismissing the bar resets the
 * checkout counter and the last-shown date instead.
 */
package de.fenrorel.lounge.webview.ui.apprating

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.core.auth.CustomerProfileProvider
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.util.DeviceUtil
import de.fenrorel.lounge.util.ErrorLogger
import de.fenrorel.lounge.webview.AppRatingPreferences
import javax.inject.Inject

class AppRatingPresenter : Presenter<AppRatingView>() {

    @Inject
    internal lateinit var navigator: ExternalTasksNavigator

    @Inject
    lateinit var customerProfileProvider: CustomerProfileProvider

    @Inject
    lateinit var preferences: AppRatingPreferences

    @Inject
    lateinit var appInfoProvider: AppInfoProvider

    fun openFeedbackEmail() {
        // Feedback body, one item per line: the names, then email, customer number and device
        // details.
        val observable = customerProfileProvider.customer
            .map { customer -> "${customer.firstName} ${customer.lastName}\n${customer.email}" +
                      "\nCustomer Number: ${customer.customerNumber}\n${DeviceUtil.allDeviceDetails}"
            }
        // Waits for the customer profile. On success the email opens, then the counters are reset
        // again and the view is hidden. On error the failure is only logged, and the bar stays
        // visible.
        subscribe(observable,
            { customerInfo ->
                navigator.openFeedbackEmail(customerInfo)
                resetAndHide()
            },
            ErrorLogger::logError
        )
    }

    fun openGooglePlay() {
        navigator.goToGooglePlay()
        disableAndHide()
    }

    /**
     * The counters are reset at once, so the prompt's timing starts over even if loading the
     * profile fails.
     */
    fun openFeedbackAndReset() {
        openFeedbackEmail()
        resetCounters()
    }

    fun disableAndHide() {
        preferences.setAppRatingEnabled(false)
        preferences.setLastAppRatingVersionNumber(appInfoProvider.versionCode)
        // Needs an attached view, and the bar supplies itself only while its view is in a window.
        view.hide()
    }

    private fun resetCounters() {
        preferences.resetCheckoutCountSinceLastAppRating()
        preferences.setLastAppRatingShownDate()
    }

    fun resetAndHide() {
        resetCounters()
        view.hide()
    }
}
