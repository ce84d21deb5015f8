/*
 * Declares Retrofit calls that load a saved filter map and its mappings, then post the edited map
 * back; each caller passes in the whole URL.
 */
package de.fenrorel.lounge.myfilter.data

import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface MyFilterRetrofitApi {

    /**
     * The RequestTrace is sent as the OkHttp request tag, where interceptors can read it.
     */
    @GET
    fun getMyFilter(
        @Url url: String,
        @Tag requestTrace: RequestTrace
    ): Single<Map<String, MyFilterSelectedValuesDataModel>>

    @GET
    fun getMappings(
        @Url url: String,
        @Tag requestTrace: RequestTrace
    ): Single<List<MyFilterMappingDataModel>>

    @POST
    fun save(
        @Url url: String,
        @Body selectedValues: Map<String, MyFilterSelectedValuesDataModel>,
        @Tag requestTrace: RequestTrace
    ): Completable

}
