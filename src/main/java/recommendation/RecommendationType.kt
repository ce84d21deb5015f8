/*
 * Maps the source an article was opened or added from to the two values the ecommerce tracking
 * events carry: its recommendation section and the list it came from. Both functions end in an
 * else branch, so a source that no branch names gives null rather than a value.
 */
package recommendation

import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection

/** The recommendation section that an article was opened or added from; null when it came from no recommendation. */
fun ArticleSource.recommendationType(): ItemRecommendedSection? = when (this) {
    // Only these six recommendation sources get a section, and the same six lead eventContext, so
    // an article from one of them reports both a section and a context.
    ArticleSource.MY_LOUNGE_RECO -> ItemRecommendedSection.MY_LOUNGE_RECOMMENDATION
    ArticleSource.PDP_RECO -> ItemRecommendedSection.ARTICLE
    ArticleSource.PDP_BRAND_RECO -> ItemRecommendedSection.BRAND
    ArticleSource.PDP_COLOR_RECO -> ItemRecommendedSection.COLOR
    ArticleSource.PDP_CATEGORY_RECO -> ItemRecommendedSection.CATEGORY
    ArticleSource.PDP_SIMILAR_ARTICLE_RECO -> ItemRecommendedSection.SIMILAR_ARTICLES_RECOMMENDATION
    else -> null
}

/** The list an article was opened or added from, as the ecommerce events report it; null for a plain catalog or link. */
fun ArticleSource.eventContext(): EventContext? = when (this) {
    ArticleSource.MY_LOUNGE_RECO -> EventContext.MY_LOUNGE_RECOMMENDED
    ArticleSource.PDP_RECO -> EventContext.ARTICLE_RECOMMENDATION
    ArticleSource.PDP_BRAND_RECO -> EventContext.BRAND_RECOMMENDATION
    ArticleSource.PDP_COLOR_RECO -> EventContext.COLOR_RECOMMENDATION
    ArticleSource.PDP_CATEGORY_RECO -> EventContext.CATEGORY_RECOMMENDATION
    ArticleSource.PDP_SIMILAR_ARTICLE_RECO -> EventContext.SIMILAR_ARTICLES_RECOMMENDATION
    // From here on the sources are lists, not recommendations. They get a context, but
    // recommendationType gives null for them; for example, RECENT_ARTICLE reports LAST_SEEN with
    // no section.
    ArticleSource.RECENT_ARTICLE -> EventContext.LAST_SEEN
    ArticleSource.LAST_EXPIRED_CART -> EventContext.LAST_SEEN_EXPIRED_ARTICLES
    // Two sources share one context here, so an event can't tell TOP_PICKS from TOP_PICKS_CATALOG
    // by its context.
    ArticleSource.TOP_PICKS, ArticleSource.TOP_PICKS_CATALOG -> EventContext.TOP_PICKS
    ArticleSource.BEST_DEALS -> EventContext.BEST_DEAL_CAROUSEL
    ArticleSource.POPULAR_NEAR_YOU -> EventContext.POPULAR_NEAR_YOU_CAROUSEL
    ArticleSource.SEMANTIC_ARTICLES_CAROUSEL -> EventContext.SAC_CAROUSEL
    ArticleSource.CROSS_CAMPAIGN_FILTER -> EventContext.CROSS_CAMPAIGN_FILTER
    ArticleSource.CROSS_CAMPAIGN_BRAND -> EventContext.CROSS_CAMPAIGN_BRAND
    ArticleSource.SEARCH_CATALOG -> EventContext.SEARCH_CATALOG
    ArticleSource.TOP_DEALS_CAROUSEL -> EventContext.TOP_DEAL_CAROUSEL
    else -> null
}
