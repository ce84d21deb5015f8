package app.network

import app.account2.UserAccountApi
import de.fenrorel.lounge.core.data.rest.RetrofitProvider

/**
 * Builds a Retrofit service on first use (AppRepository's lazy account API). Kind 3, the only kind
 * built, is the account service; its calls take their full URL, so the base URL is only a
 * placeholder, as in ApiClient.
 */
class ServiceInitializer(
    private val retrofitProvider: RetrofitProvider,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = retrofitProvider.create(UserAccountApi::class.java, "https://unused/")
}
