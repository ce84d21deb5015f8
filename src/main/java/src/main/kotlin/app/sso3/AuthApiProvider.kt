/*
 * Builds the auth API from the retrofit and session providers on the first read of authApi.value,
 * then reuses it.
 */
package app.sso3

import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import app.session.AuthSessionProvider

class AuthApiProvider(
    val authRetrofitProvider: RetrofitProvider,
    val authSessionProvider: AuthSessionProvider,
) {
    val authApi = lazy { createAuthApi(authRetrofitProvider, authSessionProvider) }
}
