package de.fenrorel.lounge.core.data.rest

import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import adapter.ServiceCallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class DefaultRetrofitProvider(
    client: OkHttpClient,
    moshi: Moshi
) : RetrofitProvider {

    /**
     * Moshi, RxJava 2 and 3 and the OkHttp client are fixed once, so every created service shares them
     * and only the base URL differs.
     */
    private val retrofitBuilder = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(ServiceCallAdapter())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Each RxJava 3 call runs synchronously on the io scheduler, so its failure reaches the subscriber.
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .callFactory(client)

    // The shared builder is mutated per call, so access is serialized.
    override fun <T> create(serviceClass: Class<T>, baseUrl: String) = synchronized(this) {
        // Retrofit rejects a base URL whose path does not end in "/".
        retrofitBuilder.baseUrl(baseUrl).build().create(serviceClass)
    }
}
