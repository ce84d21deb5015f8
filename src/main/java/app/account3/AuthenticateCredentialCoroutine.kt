/*
 * Turns a social sign-in credential into a single SocialSignInState for the UI.
 * authenticateCredential picks the data-source login call by credential type and passes the
 * resulting state to the profile source. It then records the login with the token store and
 * returns a success navigation. Any failure of the login call goes to toSignInError, which maps
 * known auth exceptions to navigation or message states and rethrows cancellation.
 */
package app.account3

import kotlinx.coroutines.rx2.await
import app.authentication.sso.NavigateToSocialOnboardingTnc
import app.authentication.sso.NavigateToSuccess
import app.authentication.sso.ShowConfirmPassword
import app.authentication.sso.ShowFacebookMissingEmailErrorAction
import de.fenrorel.lounge.authentication.domain.AuthDomainException
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker.AuthScreen
import java.util.concurrent.CancellationException

/**
 * Authenticates [credential], handles the resulting login and tracks it.
 * Only failures of the authentication call itself are turned into an error state.
 */
internal suspend fun authenticateCredential(
    deps: AccountDependencies,
    authScreen: AuthScreen,
    credential: DataAdapter,
    repository: AccountDependencies
): SocialSignInState {
    // runCatching also catches coroutine cancellation raised by await, and toSignInError rethrows
    // it so the job still ends. Result.map does not catch, so an exception thrown by handleLogin
    // leaves this function instead of becoming an error state.
    val authenticationState = runCatching {
        when (credential) {
            is GoogleAuthCode -> {
                // Each login call returns a pair, and only its second part, the authentication
                // state, is used.
                repository.accountDataSource.loginWithGoogle(credential.authCode)
                    .await().second
            }
            is FacebookAccessToken -> {
                repository.accountDataSource.loginWithFacebook(credential.token).await().second
            }
        }
    }.map { newState ->
        deps.profileSource.handleLogin(newState)
    }.getOrElse { throwable ->
        return throwable.toSignInError(deps)
    }

    // Reached only after a successful login and handleLogin. On failure, getOrElse returns early
    // from the whole function, so failed attempts are never tracked.
    deps.tokenStore.trackLogin(
        screen = authScreen,
        credentials = authenticationState.credentials,
        customer = authenticationState.customerResponse,
        false,
        false,
    )

    return SocialSignInState(navigationEvent = NavigateToSuccess(authenticationState))
}

/**
 * Converts a throwable into a valid [SocialSignInState] for an exception.
 */
private fun Throwable.toSignInError(deps: AccountDependencies): SocialSignInState {
    // AuthDomainException subtypes are checked first. A domain exception not listed below still
    // falls back to a state carrying the throwable.
    return when (this) {
        is AuthDomainException -> {
            when (this) {
                is AuthDomainException.RequiresPasswordConfirmationException -> {
                    SocialSignInState(
                        isLoading = false,
                        // The screen asks the password for the social network's account (confirmationId is
                        // the network's name); the exception carries no e-mail.
                        navigationEvent = ShowConfirmPassword(authenticationType = confirmationId, email = null),
                    )
                }
                is AuthDomainException.RequiresTnCAcceptanceException -> {
                    SocialSignInState(
                        isLoading = false,
                        navigationEvent = NavigateToSocialOnboardingTnc(termsVersion),
                    )
                }
                is AuthDomainException.FacebookAccountMissingEmailException -> {
                    SocialSignInState(
                        isLoading = false,
                        navigationEvent = ShowFacebookMissingEmailErrorAction.INSTANCE,
                    )
                }
                is AuthDomainException.UnknownAuthDomainException -> {
                    // Unlike the other domain cases, isLoading is not set here, and the state
                    // carries a message text from deps.preferences rather than a navigation event.
                    SocialSignInState(errorMessage = deps.preferences.errorMessage(this))
                }
                else -> SocialSignInState(throwable = this)
            }
        }
        is CancellationException -> throw this // Required to avoid swallowing job cancellations.
        else -> SocialSignInState(throwable = this)
    }
}
