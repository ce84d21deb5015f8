/*
 * Builds full request URLs for article details and size guides from the currently selected
 * endpoint bases. It hands each URL to SizeGuideArticleApi with a trace tag, and passes the
 * preview flag as "true" or null, never "false".
 */
package de.fenrorel.lounge.article.data

import app.articleapi.SizeGuideArticleApi
import de.fenrorel.lounge.tracing.network.operations.ArticlesTraceOp
import app.network2.ApiClient
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector

class ArticleDetailApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    /**
     * Created on first use and then reused; base URLs are not fixed here, since each call reads
     * getApiUrls() again.
     */
    private val api by lazy { retrofitProvider.create(SizeGuideArticleApi::class.java) }

    /**
     * For campaignId "C1" and configSku "S1" the URL is the catalog base plus
     * "/events/C1/articles/S1".
     */
    fun fetchArticleDetail(
        campaignId: String,
        configSku: String,
        deviceId: String?,
        requestId: String?,
        isPreview: Boolean
    ) = api.fetchArticle(
        apiEndpointSelector.getApiUrls().catalog +
            "/events/" + campaignId + "/articles/" + configSku,
        deviceId,
        if (isPreview) "true" else null,
        requestId,
        ArticlesTraceOp.GET_ARTICLE_DETAIL
    )

    /**
     * For sku "S1" the URL is the sizing base plus "/size-guides/S1".
     */
    fun fetchSizeGuide(sku: String) = api.fetchSizeGuide(
        apiEndpointSelector.getApiUrls().sizing + "/size-guides/" + sku,
        ArticlesTraceOp.GET_SIZE_ADVICE
    )
}
