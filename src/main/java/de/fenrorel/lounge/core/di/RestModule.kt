/*
 * Assembles the HTTP stack. A shared interceptor set feeds okHttpBuilder, which also attaches the
 * disk cache. That builder yields either a plain client or a client with the authentication
 * interceptor appended. Each client is wrapped with Moshi in a DefaultRetrofitProvider. OkHttp
 * runs interceptors in the order they are added, so the set's iteration order decides which one
 * sees a request first.
 */
package de.fenrorel.lounge.core.di

import com.squareup.moshi.Moshi
import de.fenrorel.lounge.core.data.rest.DefaultRetrofitProvider
import de.fenrorel.lounge.core.data.rest.OkHttpCache
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.http.HttpApiHeaderInterceptor
import de.fenrorel.lounge.data.rest.http.HttpAuthenticationInterceptor
import de.fenrorel.lounge.data.rest.http.NetworkErrorMapperInterceptor
import de.fenrorel.lounge.tracing.OkHttpTracingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class RestModule {

    /**
     * Created once per module, so every set returned by interceptors shares this same instance.
     */
    private val networkErrorMapperInterceptor = NetworkErrorMapperInterceptor()

    fun interceptors(
        httpApiHeaderInterceptor: HttpApiHeaderInterceptor,
        monitoringInterceptor: OkHttpTracingInterceptor
    ): Set<Interceptor> = setOf(
        networkErrorMapperInterceptor,
        httpApiHeaderInterceptor,
        monitoringInterceptor
    )

    fun provideRetrofitProvider(okHttpClient: OkHttpClient, moshi: Moshi): RetrofitProvider {
        return DefaultRetrofitProvider(okHttpClient, moshi)
    }

    fun okHttpBuilder(cache: OkHttpCache, standardInterceptors: Set<Interceptor>): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .cache(cache.cache)
        for (interceptor in standardInterceptors) {
            builder.addInterceptor(interceptor)
        }
        return builder
    }

    fun provideRetrofitProviderInternal(okHttpClient: OkHttpClient, moshi: Moshi): RetrofitProvider =
        DefaultRetrofitProvider(okHttpClient, moshi)

    fun provideNoAuthOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    /**
     * addInterceptor changes the passed builder itself, so the authentication interceptor runs
     * after the standard ones and stays on that builder for any later build.
     */
    fun provideOkHttpClient(
        builder: OkHttpClient.Builder,
        authenticationInterceptor: HttpAuthenticationInterceptor
    ): OkHttpClient = builder
        .addInterceptor(authenticationInterceptor)
        .build()
}
