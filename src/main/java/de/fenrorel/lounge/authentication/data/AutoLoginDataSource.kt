package de.fenrorel.lounge.authentication.data

import androidx.compose.runtime.d0_2
import dagger.Lazy
import de.fenrorel.lounge.authentication.data.tracing.AuthTraceOp
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class AutoLoginDataSource(
    private val apiLazy: Lazy<AccountApi>,
    private val authenticationDataSource: AuthenticationDataSource,
    private val watchdog: Watchdog,
) {
    /**
     * The api is fetched when this is called, not on subscribe. Errors are logged and still passed
     * on; callers see only completion or failure.
     */
    fun loginWithHash(hash: String) =
        apiLazy.get().let { api ->
            api.client()
                .request(d0_2.i(api.baseUrl(), "/hashLogin"), HashLoginRequestParams(hash), AuthTraceOp.NATIVE_SOFT_LOGIN)
        }
            .flatMap { authenticationDataSource.saveAuthenticationResponse(it, AuthMethod.NEWSLETTER, true) }
            .doOnError { e -> watchdog.error("Newsletter login error", e) }
            .ignoreElement()
}
