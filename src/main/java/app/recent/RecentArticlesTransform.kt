/*
 * Turns lists fetched for recently viewed articles into UI data, using the repository's helpers
 * and a captured list, with kind choosing one of two mappings. Kind 0 maps raw recent articles
 * into a group that carries a count and time bounds. Any other kind merges freshly fetched article
 * responses into existing UI models, matching them by SKU.
 */
package app.recent

import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import de.fenrorel.lounge.recent.RecentArticlesGroup
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import articledescription.buildArticleDescription
import app.recent.list.RecentArticleUiModel
import app.evnero.RecentArticle

class RecentArticlesTransform(
    repository: RecentArticlesRepositoryImpl,
    items: List<*>,
    kind: Int,
) : (Any?) -> Any? {
    /**
     * Set at construction, it picks the branch for every invoke call and decides which element
     * type items is cast to.
     */
    val kind: Int = kind
    val repository: RecentArticlesRepositoryImpl = repository
    val items: List<*> = items

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val articles = input as List<RecentArticle>
                val group = RecentArticlesGroup.Cart
                val models = repository.mapToUiModels(articles, group, items as List<CampaignDataModel>)
                val size = articles.size
                // maxBy and minBy over timeSeen give the bounds: with timeSeen 5, 9 and 2 the
                // group gets size 3, newest 9 and oldest 2, and an empty list yields 0L for both.
                val newest = articles.maxByOrNull { it.timeSeen }
                val newestTimestamp = newest?.timeSeen ?: 0L
                val oldest = articles.minByOrNull { it.timeSeen }
                val oldestTimestamp = oldest?.timeSeen ?: 0L
                return RecentArticleGroup(models, size, newestTimestamp, oldestTimestamp)
            }
            else -> {
                val refreshedArticles = input as List<ArticleResponse>
                val repository = repository
                // The result keeps the size and order of items, and each entry is either rebuilt
                // from its matching response or passed through.
                return (items as List<RecentArticleUiModel>).map { item ->
                    val response = refreshedArticles.firstOrNull { it.sku == item.article.sku }
                    val article = item.article
                    val formatConfig = repository.loungeV3Repository
                    val helpers = repository.loungeV2Repository
                    val priceAmount = article.salePriceInCents
                    // A zero cent amount skips formatting and falls back to the article's stored
                    // price string; the original price below follows the same rule.
                    val price = if (priceAmount != 0) helpers.formatPriceOrEmpty(priceAmount, formatConfig) else article.salePrice
                    val originalPriceAmount = article.originalPriceInCents
                    val originalPrice =
                        if (originalPriceAmount != 0) helpers.formatPriceOrEmpty(originalPriceAmount, formatConfig) else article.originalPrice
                    val label = buildArticleDescription(
                        article.brandName,
                        article.productTitle,
                        price,
                        false,
                        originalPrice,
                        repository.resourceProvider
                    )
                    if (response != null) {
                        val plusBenefit = response.plusBenefit
                        val type = if (plusBenefit != null) repository.articlePlusBenefitDomainConverter.convert(plusBenefit) else null
                        val benefitUiModel = if (type != null) repository.loggingHelper.resolveBenefit(type) else null
                        // Stock status and benefit type come from the fresh response and every
                        // other field is kept, so a missing plusBenefit sets the benefit type to
                        // null.
                        val updated = article.copy(stockStatus = response.stockStatus, loyaltyBenefitType = type)
                        val spannable = if (price != null) helpers.formatSalePrice(price) else null
                        val colorPaint = if (type != null) repository.articlePlusExtensions.buildLoyaltyBenefit(type, null) else null
                        // Stays true unless a resolved benefit model has its flag set.
                        var enabled = true
                        if (benefitUiModel != null) {
                            enabled = !benefitUiModel.flag
                        }
                        RecentArticleUiModel(
                            updated,
                            item.campaign,
                            item.group,
                            spannable,
                            price,
                            originalPrice,
                            colorPaint,
                            enabled,
                            label
                        )
                    } else {
                        // With no fresh response the previous model is kept as it is, so the price
                        // text and label built above are dropped.
                        item
                    }
                }
            }
        }
    }
}
