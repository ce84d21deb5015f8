/*
 * Finishes a successful login on the provided dispatcher. It records the social network,
 * unregisters the push token, loads the customer profile, stores the sign-on method and builds a
 * welcome message, in that order. Any failure inside the try block (profile load, method storage
 * or message) is logged and reported, and the login still succeeds with no customer data and no
 * message. Cancellation is rethrown so the coroutine stops. handleLogin is the only public entry,
 * and the private methods run inside it.
 */
package app.auth2

import app.common2.SharedHelper
import app.internal.SharedTaskHolder
import app.json5.JsonResult
import app.product.info.AuthEventHandler
import app.text.formatString
import app.resources2.ResourceText
import app.sso3.FreshnessCheck
import app.sso3.TimeFactoryHolder
import authentication.SuccessfulAuthenticationResult
import cache.CacheMap
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AbstractAuthenticationState
import de.fenrorel.lounge.authentication.data.AuthMethod
import de.fenrorel.lounge.authentication.data.AuthMethodStorageImpl
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.authentication.data.AuthenticationTrackingStorageImpl
import de.fenrorel.lounge.authentication.data.SignOnCredentials
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import de.fenrorel.lounge.customer.data.SocialChannel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import dispatchers.DispatcherProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class LoginHandler(private val authTrackingHolder: SharedTaskHolder, private val loginNameResolver: AuthEventHandler, private val authDataSource: AuthenticationDataSource, val customerProfileProvider: CustomerProfileProvider, private val customerStatusHolder: SharedHelper, private val authStateStorage: CacheMap, private val authMethodStorage: CacheMap, private val watchdog: Watchdog, private val dispatchers: DispatcherProvider) {

    private suspend fun storeAuthMethod(authenticationData: AbstractAuthenticationState, socialChannel: SocialChannel?) {
        // The method is stored for SignOnCredentials, or for any other state when the stored state
        // is not a control value.
        if (authenticationData is SignOnCredentials || !(authStateStorage.load() as JsonResult).isControl()) {
            val method = when (socialChannel) {
                SocialChannel.FACEBOOK -> AuthMethod.SSO_FACEBOOK
                SocialChannel.APPLE -> AuthMethod.SSO_APPLE
                SocialChannel.GOOGLE -> AuthMethod.SSO_GOOGLE
                // A null channel maps to the generic SSO method.
                null -> AuthMethod.SSO
            }
            (authMethodStorage.storage as AuthMethodStorageImpl).setAuthMethod(method)
        }
    }

    private suspend fun loadCustomer(authData: AbstractAuthenticationState): SuccessfulAuthenticationResult {
        (authTrackingHolder.second as AuthenticationTrackingStorageImpl).saveSocialNetwork(loginNameResolver.getNetworkName(authData))
        // This runs before the try block, so a failure here is not caught and fails the whole
        // login.
        authDataSource.unregisterPushToken()
        return try {
            val customerData = customerProfileProvider.observeCustomerResponse().await()
            storeAuthMethod(authData, customerData.socialChannel)
            val registrationDate = customerData.registrationDate
            val timeFactoryHolder = customerStatusHolder.primary as TimeFactoryHolder
            val freshCustomer = FreshnessCheck.isRecent(timeFactoryHolder, registrationDate)
            // Recent registrations get the generic new-customer welcome. Otherwise the first name
            // is formatted into the greeting. With no first name there is no message.
            val message = when {
                freshCustomer -> (customerStatusHolder.secondary as ResourceText).getString(R.string.authentication_welcome_new)
                customerData.firstName != null -> formatString((customerStatusHolder.secondary as ResourceText).getString(R.string.authentication_welcome), customerData.firstName!!)
                else -> null
            }
            SuccessfulAuthenticationResult(authData, customerData, message)
        } catch (error: Throwable) {
            // Cancellation must propagate rather than become a partial result, or cancelling the
            // caller would look like a completed login.
            if (error is CancellationException) throw error
            watchdog.log(error.toString())
            watchdog.warning(error, "User logged in successfully, but couldn't load customer profile")
            SuccessfulAuthenticationResult(authData, null, null)
        }
    }

    /**
     * Runs the whole sequence on the provided dispatcher and returns loadCustomer's result.
     */
    suspend fun handleLogin(authData: AbstractAuthenticationState) = withContext(dispatchers.dispatcher) { loadCustomer(authData) }
}
