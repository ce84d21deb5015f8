package de.fenrorel.lounge.article.data

import app.articleapi.SizeGuideArticleApi
import de.fenrorel.lounge.tracing.network.operations.ArticlesTraceOp
import endpoint.DefaultApiEndpointSelector
import app.network2.ApiClient
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector

class ArticleDetailApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    /**
     * The service is created on the first fetch, not at construction.
     */
    private val api by lazy { retrofitProvider.service<SizeGuideArticleApi>() }

    /**
     * Both fetches cast apiEndpointSelector to DefaultApiEndpointSelector, and any other
     * implementation throws ClassCastException. For campaignId "C1" and configSku "S1" the URL is
     * the campaign base plus "/events/C1/articles/S1".
     */
    fun fetchArticleDetail(
        campaignId: String,
        configSku: String,
        deviceId: String?,
        requestId: String?,
        isPreview: Boolean
    ) = api.fetchArticle(
        url = (apiEndpointSelector as DefaultApiEndpointSelector).apiEnvironment.endpoints().campaign +
            "/events/" + campaignId + "/articles/" + configSku,
        deviceId = deviceId,
        isPreview = if (isPreview) "true" else null,
        requestId = requestId,
        operation = ArticlesTraceOp.GET_ARTICLE_DETAIL
    )

    fun fetchSizeGuide(sku: String) = api.fetchSizeGuide(
        url = (apiEndpointSelector as DefaultApiEndpointSelector).apiEnvironment.endpoints().sizing +
            "/size-guides/" + sku,
        operation = ArticlesTraceOp.GET_SIZE_ADVICE
    )
}
