/*
 * Wraps a Retrofit service with calls for recommendations, personalized campaigns, similar
 * articles, size advice, onboarding contexts and reference sizes. Each method builds a full URL
 * from the base URL the endpoint selector returns at call time, so a switched endpoint applies to
 * the next request, and tags the request with a trace operation. The Rx-based methods hand back
 * the Single as is, while the suspend ones await it and so rethrow its error on failure.
 */
package de.fenrorel.lounge.pdp.data

import kotlinx.coroutines.rx2.await
import app.catalog.CampaignRepository
import de.fenrorel.lounge.customer.data.CustomerProfileStorage as ProfileStorage
import de.fenrorel.lounge.solnomex.tracing.network.operations.CampaignsTraceOp
import de.fenrorel.lounge.pdp.data.model.onboarding.ReferenceSizesParams
import de.fenrorel.lounge.tracing.network.operations.ArticlesTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import io.reactivex.Single
import app.network2.ApiClient

class RecommendationApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
    private val customerProfileStorage: ProfileStorage,
) {

    /**
     * The service is created on first access rather than at construction, and it is public, so
     * callers can also reach it directly.
     */
    val api: PdpRetrofitApi by lazy { retrofitProvider.create(PdpRetrofitApi::class.java) }

    fun getRecommendations(sku: String, gender: String?, useMockCampaigns: Boolean): Single<*> {
        // Null values are dropped, so a missing gender sends no gender parameter at all; the
        // article limit is fixed at 10 and sent as a string.
        val parameters = mapOf(
            "sku" to sku,
            "gender" to gender,
            "articleLimit" to 10.toString(),
        ).filterValues { it != null }
        // Mock entries are added after the real ones and replace any real entry with the same key.
        val newParameters = if (useMockCampaigns) {
            parameters + CampaignRepository.MOCK_QUERY_PARAMS
        } else {
            parameters
        }
        return api.getArticles(
            apiEndpointSelector.getApiUrls().recommendation +
                "/recommendations",
            newParameters,
            ArticlesTraceOp.GET_RECOMMENDATIONS,
        )
    }

    fun getPersonalizedCampaigns(originalCampaignId: String, brandCode: String): Single<*> {
        return api.getRecoCampaigns(
            apiEndpointSelector.getApiUrls().solnoMex +
                "/personalized-campaigns",
            originalCampaignId,
            brandCode,
            "(open_campaigns(campaign_id, name, images, discount, ends_at))",
            CampaignsTraceOp.GET_RECOMMENDATIONS,
        )
    }

    suspend fun getOnboardingContext(onboardingContextId: String) = api.getOnboardingContext(
        apiEndpointSelector.getApiUrls().sizing + "/contexts/" +
            onboardingContextId,
        ArticlesTraceOp.GET_ONBOARDING_CONTEXT,
    ).await()

    fun getSimilarArticles(
        campaignId: String,
        configSku: String,
    ): Single<*> = api.getRecommendedArticles(
        "${apiEndpointSelector.getApiUrls().catalog}/events/$campaignId/articles/$configSku/similar",
        ArticlesTraceOp.GET_SIMILAR_ARTICLES,
    )

    fun getSizeAdvice(sku: String) = api.getSizeAdvice(
        "${apiEndpointSelector.getApiUrls().sizing}/sizing-advices/$sku",
        ArticlesTraceOp.GET_SIZE_ADVICE,
    )

    /**
     * The customer segment of the path comes from the stored profile and is empty when no profile
     * or customer number is stored.
     */
    suspend fun putReferenceSizes(
        request: ReferenceSizesParams,
        externalId: String,
    ) = api.updateReferenceSizes(
        "${apiEndpointSelector.getApiUrls().sizing}/reference-sizes/" +
                "${customerProfileStorage.getCustomerProfile()?.customerNumber.orEmpty()}/$externalId",
        request,
        ArticlesTraceOp.PUT_REFERENCE_SIZES,
    ).await()
}
