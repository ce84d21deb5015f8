package auth

import dagger.Lazy
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import kotlinx.coroutines.rx3.await

/**
 * The signed-in session's tokens as the HTTP clients' auth retry interceptor reads them. The data
 * source is taken lazily: its own authentication API client carries that interceptor.
 */
class AuthenticationGateway(private val authenticationDataSource: Lazy<AuthenticationDataSource>) {
    fun hasTokens(): Boolean = authenticationDataSource.get().hasTokens()

    fun isTokenExpiringWithin(duration: Long): Boolean = authenticationDataSource.get().isTokenExpiringWithin(duration)

    suspend fun refreshToken() = authenticationDataSource.get().refreshToken().await()

    fun clearTokenExpiry() = authenticationDataSource.get().clearTokenExpiry()

    fun getIdToken(): String? = authenticationDataSource.get().getIdToken()

    fun onRefreshTokenRevoked() = authenticationDataSource.get().onRefreshTokenRevoked()
}
