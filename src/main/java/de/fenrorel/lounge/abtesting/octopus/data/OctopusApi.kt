/*
 * Sends octopus assignment requests and feedback posts through a client interface made lazily from
 * the injected ApiClient, building each full URL from the mobile API base.
 */
package de.fenrorel.lounge.abtesting.octopus.data

import app.rx.ApiCall
import calls.FeedbackCall
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient

class OctopusApi(retrofitProvider: ApiClient, private val apiEndpointSelector: ApiEndpointSelector) {

    /**
     * Built on first call, not when OctopusApi is constructed.
     */
    private val api by lazy { retrofitProvider.create(OctopusApiClient::class.java) }

    fun getAssignments(
        parameters: ArrayList<Parameter>,
        projectId: String
    ): ApiCall<List<OctopusVariantResponse>> {
        // The URL is the loaded config's mobile API base plus "/octopus/{projectId}/assignments".
        return api.getVariants(apiEndpointSelector.getApiUrls().mobileApi + "/octopus/$projectId/assignments", parameters, TracingOperations.GET_ASSIGNMENT)
    }

    /**
     * The base URL is looked up on every call, so feedback and assignments use whatever getApiUrls
     * returns at that moment.
     */
    fun sendFeedback(projectId: String, params: OctopusFeedbackParams): FeedbackCall =
        api.sendFeedback(
            apiEndpointSelector.getApiUrls().mobileApi + "/octopus/$projectId/feedbacks",
            params,
            TracingOperations.SEND_FEEDBACK,
        )
}
