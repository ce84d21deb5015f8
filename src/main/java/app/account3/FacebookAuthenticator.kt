/*
 * Wires the Facebook SDK to the session store and turns a Facebook access token into a stream of
 * sign-in states. Construction configures and initializes the SDK, installs a router on loginSdk
 * and registers a login result callback. close clears the router and unregisters that callback, so
 * each instance is closed once it is no longer used. loginWithFacebookToken emits a loading state,
 * runs authenticateCredential on the session store's context and then emits its result to
 * collectors of result.
 */
package app.account3

import app.activityresult.LoginResultCallback
import app.compose.util2.DelegatingFunctionReference
import app.internal.SharedTaskHolder
import app.log.MultiplexedCallback
import app.session.AuthSessionStore
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.Validate
import com.facebook.login.LoginManager
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker.AuthScreen
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import java.io.Closeable

internal class FacebookAuthenticator(
    private val context: SharedTaskHolder,
    val loginSdk: AuthSessionStore,
    private val repository: AccountDependencies,
    private val screenType: AuthScreen,
    val eventLogger: DelegatingFunctionReference,
) : Closeable {
    /**
     * With DROP_OLDEST a full buffer discards the oldest state instead of suspending, so tryEmit
     * never blocks the caller.
     */
    val resultFlow =
        MutableSharedFlow<SocialSignInState>(
            0,
            2,
            BufferOverflow.DROP_OLDEST,
        )

    /**
     * With no replay, states emitted while nothing collects are lost. A collector must subscribe
     * before loginWithFacebookToken runs to see the loading state.
     */
    val result = resultFlow.asSharedFlow()

    init {
        val paymentMethod =
            loginSdk.analyticsTracker.getFacebookConfig(
                loginSdk.appDomainStorage.getAppDomainId(),
            )
        val appId = paymentMethod.appId
        // Stops construction before the SDK receives a null application id.
        Validate.notNull(appId, "applicationId")
        FacebookSdk.setApplicationId(appId)
        FacebookSdk.setClientToken(paymentMethod.clientToken)
        // The application id and client token are set first so the SDK has them when it
        // initializes.
        FacebookSdk.sdkInitialize(loginSdk.context)

        loginSdk.router = MultiplexedCallback(21, this)

        // Register the login callback with the CallbackManager
        val loginManager = LoginManager.getInstance()
        val callbackManager: CallbackManager = loginSdk.callbacks.value
        // Only CallbackManagerImpl offers registration by request code. Any other manager aborts
        // construction with a FacebookException.
        if (callbackManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        val callback = LoginResultCallback(loginManager, loginSdk.loginCallback)
        callbackManager.registerCallback(requestCode, callback)
    }

    override fun close() {
        loginSdk.router = null

        // Unregister the login callback from the CallbackManager
        LoginManager.getInstance()
        val callbackManager: CallbackManager = loginSdk.callbacks.value
        if (callbackManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        // Uses the same Login request code that init registered.
        callbackManager.unregisterCallback(requestCode)
    }

    suspend fun loginWithFacebookToken(token: String) {
        resultFlow.tryEmit(SocialSignInState(isLoading = true))
        val credential = FacebookAccessToken(token)
        // If the coroutine is cancelled here, the loading state stays the last one emitted.
        val state = withContext(repository.sessionStore.context) {
            authenticateCredential(repository, screenType, credential, repository)
        }
        resultFlow.tryEmit(state)
    }
}
