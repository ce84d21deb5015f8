/*
 * Holds the injected preferences, navigator, customer provider, device utility and app info
 * provider that RatingClickListener reaches through directly; all are lateinit, so they must be
 * injected before any tap is handled.
 */
package checkout.rating

import app.di3.AppForegroundChecker
import de.fenrorel.lounge.apprating.data.AppRatingPreferences
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import device.DeviceUtil
import javax.inject.Inject
import app.ui.base.BasePresenter
import app.support.SupportIntents

class RatingPresenter : BasePresenter<RatingBanner>() {

    @Inject
    lateinit var appInfoProvider: AppForegroundChecker

    @Inject
    lateinit var preferences: AppRatingPreferences
    @Inject
    lateinit var navigator: SupportIntents

    @Inject
    lateinit var customerProfileProvider: CustomerProfileProvider

    @Inject
    lateinit var deviceUtil: DeviceUtil

    /**
     * Disables the prompt, stores the version via appInfoProvider, then dismisses the view with
     * the same argument 3 the feedback success path uses.
     */
    fun hideRatingPrompt() {
        preferences.setAppRatingEnabled(false)
        preferences.saveLastAppRatingVersionNumber(appInfoProvider)

        view().dismiss(3)
    }
}
