/*
 * Retrofit calls that fetch an experiment's variant and post feedback for it. Each call uses the
 * experiment key as its full URL and attaches the RequestTrace as the request tag. Each entry of
 * contexts becomes its own context query parameter.
 */
package de.fenrorel.lounge.abtesting.octopus.data

import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface OctopusRetrofitApi {

    @GET
    fun getExperimentVariant(
        @Url experimentKey: String,
        @Query("context") contexts: List<String>,
        @Tag requestTrace: RequestTrace
    ): Single<OctopusVariantResponse>

    @POST
    fun sendFeedback(
        @Url experimentKey: String,
        @Body params: OctopusFeedbackParams,
        @Tag requestTrace: RequestTrace
    ): Completable
}
