/*
 * Sends the user's password together with the stored social access token to log in again through
 * the account data source, for either Facebook or Google. Each method awaits the data source's Rx
 * result and keeps only the second element of the returned pair as the authentication state.
 */
package de.fenrorel.lounge.authentication.domain

import com.facebook.AccessToken
import de.fenrorel.lounge.authentication.data.AbstractAuthenticationState
import de.fenrorel.lounge.authentication.data.AccountDataSourceImpl
import de.fenrorel.lounge.authentication.domain.AuthDomainException.UnknownAuthDomainException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import dispatchers.DispatcherProvider
import kotlinx.coroutines.rx2.await
import app.session.AuthSessionStore
import app.session.SessionRepository

class PasswordConfirmationService(
    authSessionStore: AuthSessionStore,
    val preferences: SessionRepository,
    val accountDataSource: AccountDataSourceImpl,
    val watchdog: Watchdog,
    val sessionStore: DispatcherProvider,
) {
    suspend fun confirmFacebookPassword(
        password: String,
        forceReauth: Boolean,
    ): AbstractAuthenticationState {
        // The Facebook token comes from the SDK's current access token. Without one, an error is
        // logged and an unknown exception with no cause is thrown.
        val facebookAccessToken =
            AccessToken.getCurrentAccessToken()?.token ?: run {
                watchdog.error("Facebook token not found for confirming password")
                throw UnknownAuthDomainException(null)
            }
        return accountDataSource
            .loginWithFacebookPassword(password, facebookAccessToken, forceReauth)
            .await().second
    }

    suspend fun confirmGooglePassword(
        password: String,
        forceReauth: Boolean,
    ): AbstractAuthenticationState {
        // The Google token is read from the session store and defaults to an empty string. Unlike
        // the Facebook path, an empty token is not rejected here and is passed on as is.
        val googleAccessToken = preferences.store.get<String>("google_access_token", "")
        return accountDataSource
            .loginWithGooglePassword(password, googleAccessToken, forceReauth)
            .await().second
    }
}
