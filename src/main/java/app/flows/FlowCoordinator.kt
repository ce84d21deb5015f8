package app.flows

import app.auth.tracking.LoginTracker
import app.auth2.LoginHandler
import app.log.MultiplexedCallback
import app.sso3.AccountApiHolder
import app.sso3.SsoFlowController
import cache.CacheMap
import de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import dispatchers.DispatcherProvider

/**
 * What the sign-on screen's SSO flow works with (the SSO flow controller, the login handler, the trusted-time check,
 * the auth events, the login tracker and the experiment variant), and the customer profile refresh that the screen
 * starts each time it collects the flow's results: the profile carries the fashion preference. Only a signed-in customer
 * has a profile; on the screen of a signed-out user there is nothing to refresh.
 */
class FlowCoordinator(
    val ssoFlowController: SsoFlowController,
    val profileLoader: RefreshCustomerProfileUseCaseImpl,
    val loginHandler: LoginHandler,
    val multiplexedCallback: MultiplexedCallback,
    val accountApiHolder: AccountApiHolder,
    val loginTracker: LoginTracker,
    val dispatchers: DispatcherProvider,
    val cacheMap: CacheMap,
    val watchdog: Watchdog,
) {
    suspend fun refresh() { if (ssoFlowController.authDataSource.hasTokens()) profileLoader() }
}
