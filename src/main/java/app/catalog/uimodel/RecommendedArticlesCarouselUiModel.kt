package app.catalog.uimodel

import kotlinx.collections.immutable.ImmutableList as CampaignList

data class RecommendedArticlesCarouselUiModel(
    val carouselTopicId: String?,
    val title: String,
    val articles: CampaignList<*>,
    val totalCount: Int?
) {

    /**
     * Builds a carousel with no topic; totalCount becomes 0 here, not null.
     */
    constructor(title: String, articles: CampaignList<*>) : this(
        carouselTopicId = null, title = title, articles = articles, totalCount = 0
    )

}
