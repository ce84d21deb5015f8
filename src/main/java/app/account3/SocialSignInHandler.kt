/*
 * Turns a Google sign-in result into SocialSignInState emissions for the sign-on screen.
 * Construction builds the Google sign-in client from the options held in the session repository
 * and stores that client back in the repository. handleSignInResult either logs a failure to the
 * watchdog and emits an error state, or emits a loading state, authenticates the ID token on the
 * session store's dispatcher and emits the state it gets back. Callers collect eventFlow.
 */
package app.account3

import app.internal.SharedTaskHolder
import app.resources2.ResourceText
import app.session.SessionRepository
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker.AuthScreen
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

internal class SocialSignInHandler(
    val authRepository: SharedTaskHolder,
    val signInHolder: SessionRepository,
    val signInDependencies: AccountDependencies,
    val watchdog: Watchdog,
    val resourceProvider: ResourceText,
    val screenType: AuthScreen
) {
    /**
     * With no replay and DROP_OLDEST, tryEmit never fails. States emitted while nobody collects
     * are lost, and a collector more than two states behind loses the oldest ones.
     */
    val events = MutableSharedFlow<SocialSignInState>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventFlow: SharedFlow<SocialSignInState> = events.asSharedFlow()

    init {
        // Throws ClassCastException if the held value is not GoogleSignInOptions.
        val gso = signInHolder.lazyCoordinator.value as GoogleSignInOptions

        // Google sign-in client bound to the main looper
        signInHolder.navigator = GoogleSignIn.getClient(signInHolder.context, gso)
    }

    suspend fun handleSignInResult(byCallback: GoogleSignInResult) {
        val status = byCallback.status
        val statusCode = status.statusCode
        // A positive status code means the sign-in failed
        if (statusCode > 0) {

            val statusMessage = status.statusMessage
            val properties = mapOf(
                Pair("failureCode", statusCode.toString()),
                Pair("failureMsg", statusMessage.orEmpty())
            )

            watchdog.error("Google Auth Error", properties)

            events.tryEmit(
                SocialSignInState(
                    errorMessage = resourceProvider.getString(2131951781),
                )
            )

        } else {
            events.tryEmit(SocialSignInState(isLoading = true))

            // Throws IllegalArgumentException when the account or its ID token is null, after the
            // loading state has already been emitted.
            val idToken = requireNotNull(byCallback.signInAccount?.idToken)
            val internal = GoogleAuthCode(idToken)
            val sessionStore = signInDependencies.sessionStore.dispatcher

            val someRequest = withContext(sessionStore) {
                authenticateCredential(
                signInDependencies,
                screenType,
                internal,
                signInDependencies,
            ) }

            events.tryEmit(someRequest)
        }
    }
}
