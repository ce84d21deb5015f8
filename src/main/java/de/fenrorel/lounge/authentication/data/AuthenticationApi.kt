/*
 * Posts a token refresh to the auth base URL plus "/refresh" through a lazily created REST
 * interface, and exposes the result as an RxJava 3 Single.
 */
package de.fenrorel.lounge.authentication.data

import de.fenrorel.lounge.authentication.data.tracing.AuthTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import io.reactivex.rxjava3.core.Single
import app.network2.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx3.rxSingle

class AuthenticationApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {
    private val api by lazy { retrofitProvider.create(RefreshTokenApi::class.java) }

    /**
     * The auth URL is read from the endpoint selector on each call, and Dispatchers.Unconfined
     * starts the request on the subscribing thread until it first suspends.
     */
    fun refreshToken(body: RefreshTokenBody): Single<AuthenticationResponse> = rxSingle(Dispatchers.Unconfined) {
        api.refreshToken(
            "${apiEndpointSelector.getApiUrls().auth}/refresh",
            body,
            AuthTraceOp.NATIVE_TOKEN_REFRESH,
        ).await()
    }
}
