package apiutils

import de.fenrorel.lounge.core.data.rest.RetrofitProvider

/** Builds a service whose calls take their full URL, so the base URL is only a placeholder (as ApiClient's). */
fun <T> createApi(retrofitProvider: RetrofitProvider, service: Class<T>): T =
    retrofitProvider.create(service, "https://unused/")

/** The endpoint's URL: the service's base URL followed by the path. */
fun buildUrl(baseUrl: String, path: String): String = baseUrl + path
