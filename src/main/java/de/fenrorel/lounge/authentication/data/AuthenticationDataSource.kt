/*
 * Saving and refreshing return RxJava Single or Completable, while push-token unregistration and
 * logout are suspend functions, so callers need both an Rx subscription and a coroutine.
 */
package de.fenrorel.lounge.authentication.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in user's tokens: stores them, refreshes them and ends the session.
 */
interface AuthenticationDataSource {
    /**
     * The token argument may be null, yet the returned Single emits a non-null AuthToken.
     */
    fun saveAuthentication(authToken: AuthToken?, authMethod: AuthMethod): Single<AuthToken>

    fun saveAuthenticationResponse(
        authenticationResponse: AuthenticationResponse,
        authMethod: AuthMethod,
        isSoftUser: Boolean,
    ): Single<AuthenticationResponse>

    fun getIdToken(): String?

    fun hasTokens(): Boolean

    fun hasNoAccessToken(): Boolean

    fun isTokenExpiringWithin(duration: Long): Boolean

    suspend fun unregisterPushToken()

    fun refreshToken(): Completable

    fun clearTokenExpiry()

    fun onRefreshTokenRevoked()

    suspend fun logout()
}
