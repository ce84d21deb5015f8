package de.fenrorel.lounge.abtesting.octopus.data

import app.rx.ApiCall
import app.tracing.TraceOperation
import calls.FeedbackCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

/** The Octopus service that OctopusApi builds: a project's assignments and the feedback on them. */
interface OctopusApiClient {
    @GET
    fun getVariants(
        @Url url: String,
        @Query("context") parameters: List<Parameter>,
        @Tag operation: TraceOperation,
    ): ApiCall<List<OctopusVariantResponse>>

    @POST
    fun sendFeedback(@Url url: String, @Body params: OctopusFeedbackParams, @Tag operation: TraceOperation): FeedbackCall
}
