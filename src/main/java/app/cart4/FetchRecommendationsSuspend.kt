/*
 * Loads an article through the campaign API for a tenant, xid and item size. It sends a tracking
 * value derived from the article source.
 */
package app.cart4

import Yj.o
import de.fenrorel.lounge.article.domain.model.ArticleSource

suspend fun fetchRecommendationsSuspend(
    campaignRepository: CampaignRepository,
    tenantId: String,
    xid: String,
    itemSize: String,
    articleSource: ArticleSource
): Any? {
    // Tracking value of the screen the article was opened from.
    val src = when (articleSource) {
        ArticleSource.PDP_COLOR_RECO -> "pdp-color"
        ArticleSource.PDP_CATEGORY_RECO -> "pdp-category"
        ArticleSource.CATALOG -> "catalog"
        ArticleSource.TOP_PICKS -> "tp4u-carousel"
        ArticleSource.TOP_PICKS_CATALOG -> "tp4u-home"
        ArticleSource.CROSS_CAMPAIGN_FILTER -> "ccf"
        ArticleSource.DEEPLINK -> "deeplink"
        else -> null
    }
    // Any ArticleSource without a listed mapping sends null as the tracking value.
    val single = campaignRepository.campaignApi.loadArticle(tenantId, xid, itemSize, src)
    return single.o()
}
