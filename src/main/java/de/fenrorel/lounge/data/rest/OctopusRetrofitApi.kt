/*
 * Declares calls whose full URL is passed at call time: a variant lookup, and a feedback post that
 * reports only completion.
 */
package de.fenrorel.lounge.data.rest

import io.reactivex.Completable
import io.reactivex.Single
import de.fenrorel.lounge.entity.data.octopus.OctopusVariantResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface OctopusRetrofitApi {

    @GET
    fun getExperimentVariant(
        @Url url: String,
        @Query("context") contextList: List<String>?
    ): Single<OctopusVariantResponse>

    @POST
    fun sendFeedback(@Url url: String, @Body params: OctopusFeedbackParams): Completable

}
