/*
 * Logs in with a hash through the account API and stores the result as a newsletter login. The
 * response goes to AuthenticationDataSource for saving, failures are reported to the watchdog and
 * still propagate, and callers get only completion or the error.
 */
package de.fenrorel.lounge.authentication.data

import androidx.compose.runtime.d0_2
import dagger.Lazy
import de.fenrorel.lounge.authentication.data.tracing.AuthTraceOp
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx3.rxSingle

class AutoLoginDataSource(
    private val apiLazy: Lazy<AccountApi>,
    private val authenticationDataSource: AuthenticationDataSource,
    private val watchdog: Watchdog,
) {
    /**
     * The API is taken from the Lazy when this method is called, not when the returned chain is
     * subscribed.
     */
    fun loginWithHash(hash: String) =
        apiLazy.get().let { api ->
            // The account API answers with an RxJava 2 call; the chain goes on in RxJava 3.
            rxSingle(Dispatchers.Unconfined) {
                api.api
                    .loginWithHash(d0_2.i(api.apiBaseUrl, "/hashLogin"), HashLoginRequestParams(hash), AuthTraceOp.NATIVE_SOFT_LOGIN)
                    .await()
            }
        }
            .flatMap { authenticationDataSource.saveAuthenticationResponse(it, AuthMethod.NEWSLETTER, true) }
            .doOnError { e -> watchdog.error("Newsletter login error", e) }
            .ignoreElement()
}
