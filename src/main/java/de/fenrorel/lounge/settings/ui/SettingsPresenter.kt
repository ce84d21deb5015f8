/*
 * Handles the settings screen's logout and bug-report actions. It runs reactive sources through
 * the base Presenter's subscribe and sends the results to the view or the navigator. The lateinit
 * dependencies must be assigned before either action runs, or reading them throws.
 */
package de.fenrorel.lounge.settings.ui

import de.fenrorel.lounge.core.auth.AuthenticationDataSource
import de.fenrorel.lounge.core.auth.CustomerProfileProvider
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.settings.SettingsView
import de.fenrorel.lounge.ui.Finishable
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.util.DeviceUtil
import de.fenrorel.lounge.util.ErrorLogger

internal class SettingsPresenter : Presenter<SettingsView>() {

    lateinit var customerProfileProvider: CustomerProfileProvider
    lateinit var authenticationDataSource: AuthenticationDataSource
    lateinit var appRuntimeConfig: AppRuntimeConfig

    fun logout() {
        // Once logout completes, the on-boarding page opens. The view is passed only if it is
        // Finishable; otherwise null is handed over.
        subscribe(
                completable = authenticationDataSource.logout(),
                onCompleted = { appNavigator.showOnBoardingPage(view as? Finishable, null) },
                onError = ErrorLogger::logError
        )
    }

    fun sendBugReportEmail() {
        // Builds the body as "first last\nemail\nCustomer Number: 42\n" followed by the device
        // details. If loading the profile fails, onErrorReturn substitutes the device details
        // alone, so the feedback email still opens.
        val customerInfoSingle = customerProfileProvider.customer
                .map {
                    val customerDetails = "${it.firstName} ${it.lastName}\n${it.email}\nCustomer Number: ${it.customerNumber}"
                    "$customerDetails\n${DeviceUtil.getAllDeviceDetails()}"
                }
                .onErrorReturn { DeviceUtil.getAllDeviceDetails() }

        subscribe(customerInfoSingle) { customerInfo -> view.openFeedbackEmail(customerInfo) }
    }
}
