package app.sso3

import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector

/**
 * The sign-on service that AuthApiProvider creates on first use, on the auth host of the selected
 * endpoints (read at creation). Its calls carry their full URL, as AuthenticationApi's do.
 */
internal fun createAuthApi(retrofitProvider: RetrofitProvider, endpointSelector: ApiEndpointSelector): SsoApi =
    retrofitProvider.create(SsoApi::class.java, "${endpointSelector.getApiUrls().auth}/")
