/*
 * Routes one value to an AuthenticationDataSourceImpl handler chosen by the fixed tag, casting the
 * value to the type that handler expects.
 */
package de.fenrorel.lounge.authentication.data

/**
 * Passes a value to the [AuthenticationDataSourceImpl] handler picked by [tag].
 */
class AuthDataCallback(private val authenticationDataSourceImpl: AuthenticationDataSourceImpl,
                       private val tag: kotlin.Int) : Ti.c_2 {
    override fun invoke(t: kotlin.Any?): kotlin.Any {
        // Tags 1 and 3 share the refresh-error path and return whatever handleRefreshError yields.
        // Every tag above 3 treats the value as a Throwable for the profile-error handler. A value
        // of the wrong type throws ClassCastException.
        return when (tag) {
            0 -> {
                authenticationDataSourceImpl.onTokenRefreshed(t as AuthToken)
                Unit
            }
            1 -> with(authenticationDataSourceImpl) { (t as kotlin.Throwable).handleRefreshError() }
            2 -> {
                authenticationDataSourceImpl.storeTokens(t as AuthenticationResponse)
                Unit
            }
            3 -> with(authenticationDataSourceImpl) { (t as kotlin.Throwable).handleRefreshError() }
            else -> {
                authenticationDataSourceImpl.onCustomerProfileError(t as kotlin.Throwable)
                Unit
            }
        }
    }
}
