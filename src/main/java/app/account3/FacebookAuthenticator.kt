package app.account3

import O4.h_2
import W4.y_2
import app.activityresult.LoginResultCallback
import app.background.Preconditions
import app.channels.ChannelFactory
import app.channels.EventChannel
import app.compose.util2.DelegatingFunctionReference
import app.internal.SharedTaskHolder
import app.log.MultiplexedCallback
import app.session.AuthSessionStore
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker.AuthScreen
import graph.AppSettings
import graph.LoginRequestStore
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.withContext
import java.io.Closeable

internal class FacebookAuthenticator(
    private val context: SharedTaskHolder,
    private val loginSdk: AuthSessionStore,
    private val repository: AccountDependencies,
    private val screenType: AuthScreen,
    private val eventLogger: DelegatingFunctionReference,
) : Closeable {
    /**
     * With DROP_OLDEST a full buffer discards the oldest state instead of suspending, so offer
     * never blocks the caller.
     */
    private val resultFlow =
        ChannelFactory.create<SocialSignInState>(
            0,
            2,
            BufferOverflow.DROP_OLDEST,
        )

    val result = EventChannel(resultFlow)

    init {
        val paymentMethod =
            loginSdk.analyticsTracker.getFacebookConfig(
                loginSdk.appDomainStorage.getEnvironment(),
            )
        val appId = paymentMethod.appId
        // appId must be non-null before it is stored and the SDK is initialized.
        Preconditions.checkNotNullWithMessage(appId, "applicationId")
        AppSettings.applicationId = appId
        AppSettings.clientToken = paymentMethod.clientToken
        // Runs after the application id and client token are set.
        AppSettings.initialize(loginSdk.context)

        loginSdk.router = MultiplexedCallback(21, this)

        // Register the login callback with the CallbackManager
        val loginManager = y_2.f.c()
        val callbackManager: LoginRequestStore = loginSdk.callbacks.value
        // Any other implementation is rejected with FacebookException.
        if (callbackManager !is h_2) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        val callback = LoginResultCallback(loginManager, loginSdk.loginCallback)
        // Registered under the login request code; close removes the same code, so close must run
        // to unregister.
        callbackManager.a.put(requestCode, callback)
    }

    override fun close() {
        loginSdk.router = null

        // Unregister the login callback from the CallbackManager
        y_2.f.c()
        val callbackManager: LoginRequestStore = loginSdk.callbacks.value
        if (callbackManager !is h_2) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        callbackManager.a.remove(requestCode)
    }

    suspend fun loginWithFacebookToken(token: String) {
        // The loading state is emitted before authenticating, and the final state after it.
        resultFlow.offer(SocialSignInState(isLoading = true))
        val credential = FacebookAccessToken(token)
        // Authentication runs on the repository's dispatcher; repository serves as both dependency
        // arguments.
        val state = withContext(repository.dispatchers.context) {
            authenticateCredential(repository, screenType, credential, repository)
        }
        resultFlow.offer(state)
    }
}
