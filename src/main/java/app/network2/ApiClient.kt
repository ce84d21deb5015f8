package app.network2

import de.fenrorel.lounge.core.data.rest.DefaultRetrofitProvider
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi

/**
 * Converter, call adapters and call factory are set once and shared by every service built here.
 */
class ApiClient(
    baseHttpClient: OkHttpClient,
    moshi: Moshi,
) : RetrofitProvider by DefaultRetrofitProvider(baseHttpClient, moshi) {

    /**
     * The services take their full URL on each call, so the base URL is only a placeholder.
     */
    internal fun <T> create(apiClass: Class<T>): T = create(apiClass, "https://unused/")

    companion object {
        @JvmStatic
        fun <T> createService(client: ApiClient, apiClass: Class<T>): T = client.create(apiClass)
    }
}
