/*
 * Holds a titled article carousel with an optional topic id and total count.
 */
package app.catalog.uimodel

import kotlinx.collections.immutable.ImmutableList

data class RecommendedArticlesCarouselUiModel(
    val carouselTopicId: String?,
    val title: String,
    val articles: ImmutableList<*>,
    val totalCount: Int?
) {

    /**
     * Sets the topic id to null but the total count to 0, not null.
     */
    constructor(title: String, articles: ImmutableList<*>) : this(
        carouselTopicId = null, title = title, articles = articles, totalCount = 0
    )

}
