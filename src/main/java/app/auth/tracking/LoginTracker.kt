/*
 * Records a finished sign-in or sign-up. trackLogin always sends one app-start event, and social
 * credentials on the login or registration screen stop right there. Otherwise it works out a
 * social channel and decides whether to report a completed registration. When the time-based
 * feature flag is on, that choice depends on how old the customer's registration is. When it is
 * off, a flag passed in by the caller decides.
 */
package app.auth.tracking

import app.consent2.EventDispatcher
import app.featureconfig.FeatureConfigService
import appstart.FirstLaunchTracker as AppStartTracker
import app.internal.SharedTaskHolder
import app.config3.SharedDefaultHolder
import app.sso3.TimeFactoryHolder as DeepLinkProvider
import app.sso3.FreshnessCheck
import de.fenrorel.lounge.authentication.config.AuthenticationConfig
import de.fenrorel.lounge.authentication.data.FacebookLoginCredentials
import de.fenrorel.lounge.authentication.data.GoogleLoginCredentials
import de.fenrorel.lounge.authentication.data.SignOnCredentials
import de.fenrorel.lounge.authentication.data.AbstractAuthenticationState
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker
import de.fenrorel.lounge.customer.data.CustomerResponse
import de.fenrorel.lounge.customer.data.SocialChannel

class LoginTracker(
    private val registrationWindow: DeepLinkProvider,
    private val featureConfigService: FeatureConfigService,
    val tracker: SharedTaskHolder,
    private val appStartTracker: AppStartTracker,
    // The sign-on screens' tracking: the app's tracking bus, taken on first use, and the sign-in method clicks'
    // initial-view events.
    val eventTracking: Lazy<EventDispatcher>,
    val authTracker: AuthenticationTracker,
) {
    /**
     * Credentials that are not Facebook, Google or SignOnCredentials fall through to the channel
     * `when` and throw NoWhenBranchMatchedException, after the app-start event has already been
     * sent.
     */
    fun trackLogin(
        screen: AuthenticationTracker.AuthScreen,
        credentials: AbstractAuthenticationState,
        customer: CustomerResponse?,
        shouldTrackCustomerRegistrationDate: Boolean,
        updateShouldTrackRegistrationDate: Boolean,
    ) {
        val isFacebookLogin = credentials is FacebookLoginCredentials
        val isGoogleLogin = credentials is GoogleLoginCredentials

        // Social logins on LOGIN or REGISTRATION send the app-start event and return, so no
        // registration-completed event is ever sent for them. On TNC they fall through to the full
        // path below.
        if (isFacebookLogin || isGoogleLogin) {
            when (screen) {
                AuthenticationTracker.AuthScreen.LOGIN -> {
                    appStartTracker.eventTracker.track(SharedDefaultHolder.INSTANCE)
                    return
                }
                AuthenticationTracker.AuthScreen.REGISTRATION -> {
                    appStartTracker.eventTracker.track(SharedDefaultHolder.INSTANCE)
                    return
                }
                AuthenticationTracker.AuthScreen.TNC -> Unit
            }
        }

        appStartTracker.eventTracker.track(SharedDefaultHolder.INSTANCE)

        // For sign-on credentials the channel comes from the customer only when
        // shouldTrackCustomerRegistrationDate is true. If that flag is false or there is no
        // customer, the channel is null and trackRegistrationCompleted receives null.
        val socialChannel = when {
            isFacebookLogin -> SocialChannel.FACEBOOK
            isGoogleLogin -> SocialChannel.GOOGLE
            credentials is SignOnCredentials -> customer
                .takeIf { shouldTrackCustomerRegistrationDate }
                ?.socialChannel
            else -> throw NoWhenBranchMatchedException()
        }

        // With time-based tracking on, updateShouldTrackRegistrationDate is ignored. Only
        // FreshnessCheck.isRecent decides, given registrationWindow and the customer's
        // registration date, which is null when there is no customer. With it off, the flag alone
        // decides.
        val shouldTrackBasedOnDate = featureConfigService.loadFeatureConfig(AuthenticationConfig).isTimeBasedLeadTrackingEnabled
        if (shouldTrackBasedOnDate) {
            if (FreshnessCheck.isRecent(registrationWindow, customer?.registrationDate)) {
                tracker.trackRegistrationCompleted(socialChannel)
            }
        } else if (updateShouldTrackRegistrationDate) {
            tracker.trackRegistrationCompleted(socialChannel)
        }
    }
}
