package app.network2

import adapter.ServiceCallAdapter
import app.multi.MultiTypeHolder
import http.HttpClient
import json.JsonConverterFactory
import y8.G_2

class ApiClient(
    baseHttpClient: HttpClient,
    moshi: G_2,
) {

    /**
     * Converter, call adapter and call factory are set once and shared by every service built
     * here.
     */
    private val retrofit: MultiTypeHolder = MultiTypeHolder(19).apply {
        converterFactories.add(JsonConverterFactory(moshi))
        callAdapterFactories.add(ServiceCallAdapter())
        callFactory = baseHttpClient
    }

    /**
     * Locked because the shared builder is changed by baseUrl before each build.
     */
    internal fun <T> createService(apiClass: Class<T>): T = synchronized(this) {
        retrofit.apply {
            baseUrl("https://unused/")
        }.buildRetrofit().createService(apiClass)
    }

}
