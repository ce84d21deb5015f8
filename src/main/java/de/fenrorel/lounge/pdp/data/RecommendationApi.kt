package de.fenrorel.lounge.pdp.data

import Yj.await
import app.catalog.CampaignRepository
import de.fenrorel.lounge.customer.data.ProfileStorage
import de.fenrorel.lounge.solnomex.tracing.network.operations.CampaignsTraceOp
import de.fenrorel.lounge.pdp.data.model.onboarding.ReferenceSizesParams
import de.fenrorel.lounge.tracing.network.operations.ArticlesTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import io.reactivex.Single
import app.network2.ApiClient

internal class RecommendationApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
    private val customerProfileStorage: ProfileStorage,
) {

    /**
     * The service is created on first access, not when RecommendationApi is constructed.
     */
    val api: PdpRetrofitApi by lazy { retrofitProvider.create(PdpRetrofitApi::class.java) }

    fun getRecommendations(sku: String, gender: String?, useMockCampaigns: Boolean): Single<*> {
        val parameters = mapOf(
            "sku" to sku,
            "gender" to gender,
            "articleLimit" to 10.toString(),
        )
        val newParameters = if (useMockCampaigns) {
            // Mock params are added last, so they override sku, gender or articleLimit if keys
            // match.
            parameters + CampaignRepository.MOCK_QUERY_PARAMS
        } else {
            parameters
        }
        return api.getArticles(
            url = apiEndpointSelector.getApiUrls().recommendation +
                "/recommendations",
            queryParams = newParameters,
            traceOp = ArticlesTraceOp.GET_RECOMMENDATIONS,
        )
    }

    fun getPersonalizedCampaigns(originalCampaignId: String, brandCode: String): Single<*> {
        // The fields selector requests only open campaigns with id, name, images, discount and end
        // time.
        return api.getRecoCampaigns(
            url = apiEndpointSelector.getApiUrls().solnoMex +
                "/personalized-campaigns",
            originalCampaignId = originalCampaignId,
            brandCode = brandCode,
            fields = "(open_campaigns(campaign_id, name, images, discount, ends_at))",
            traceOp = CampaignsTraceOp.GET_RECOMMENDATIONS,
        )
    }

    suspend fun getOnboardingContext(onboardingContextId: String) = api.getOnboardingContext(
        url = apiEndpointSelector.getApiUrls().sizing + "/contexts/" +
            onboardingContextId,
        traceOp = ArticlesTraceOp.GET_ONBOARDING_CONTEXT,
    ).await()

    fun getSimilarArticles(
        campaignId: String,
        configSku: String,
    ): Single<*> = api.getRecommendedArticles(
        url = "${apiEndpointSelector.getApiUrls().catalog}/events/$campaignId/articles/$configSku/similar",
        traceOp = ArticlesTraceOp.GET_SIMILAR_ARTICLES,
    )

    fun getSizeAdvice(sku: String) = api.getSizeAdvice(
        url = "${apiEndpointSelector.getApiUrls().sizing}/sizing-advices/$sku",
        traceOp = ArticlesTraceOp.GET_SIZE_ADVICE,
    )

    /**
     * Without a stored profile the customer number becomes "", giving a path like
     * reference-sizes//<externalId>.
     */
    suspend fun putReferenceSizes(
        request: ReferenceSizesParams,
        externalId: String,
    ) = api.updateReferenceSizes(
        url = "${apiEndpointSelector.getApiUrls().sizing}/reference-sizes/" +
                "${customerProfileStorage.getCustomerProfile()?.customerNumber.orEmpty()}/$externalId",
        body = request,
        traceOp = ArticlesTraceOp.PUT_REFERENCE_SIZES,
    ).await()
}
