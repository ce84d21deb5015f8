/*
 * Logs in again with the stored Facebook or Google access token, without a password, and returns
 * the resulting login credentials for the TnC flow. Each method awaits the data source's Rx result
 * and keeps the second element of the returned pair.
 */
package de.fenrorel.lounge.authentication.domain

import com.facebook.AccessToken
import de.fenrorel.lounge.authentication.data.AccountDataSourceImpl
import de.fenrorel.lounge.authentication.data.FacebookLoginCredentials
import de.fenrorel.lounge.authentication.data.GoogleLoginCredentials
import de.fenrorel.lounge.authentication.domain.AuthDomainException.UnknownAuthDomainException
import dispatchers.DispatcherProvider
import kotlinx.coroutines.rx2.await
import app.session.AuthSessionStore
import app.session.SessionRepository

class TnCCredentialsFetcher(
    authSessionStore: AuthSessionStore,
    private val preferences: SessionRepository,
    private val accountDataSource: AccountDataSourceImpl,
    private val sessionStore: DispatcherProvider,
) {
    /**
     * A missing current Facebook token fails with an unknown exception wrapping an
     * IllegalStateException that names the problem.
     */
    suspend fun fetchFacebookCredentials(): FacebookLoginCredentials =
        AccessToken
            .getCurrentAccessToken()
            ?.token
            ?.let { token ->
                accountDataSource
                    .loginWithFacebook(token)
                    .await().second
            }
            ?: throw UnknownAuthDomainException(IllegalStateException("Facebook token not found for TnC"))

    /**
     * A null or empty stored Google token counts as missing, so the login call is skipped and an
     * unknown exception is thrown instead.
     */
    suspend fun fetchGoogleCredentials(): GoogleLoginCredentials =
        preferences
            .store
            .get<String>("google_access_token", "")
            ?.takeIf { it.isNotEmpty() }
            ?.let { token ->
                accountDataSource
                    .loginWithGoogle(token)
                    .await().second
            }
            ?: throw UnknownAuthDomainException(IllegalStateException("Google token not found for TnC"))
}
