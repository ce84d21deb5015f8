package app.recent.list

import kotlinx.collections.immutable.ImmutableList as ArticleGroupCollection
import kotlinx.collections.immutable.ImmutableList as CampaignList

data class RecentArticleGroupUiModel(
    val articles: CampaignList<*>,
    val order: Int,
    val totalCount: Int,
    val includesSeenUntil: Long,
    val includesSeenFrom: Long
) {

    companion object {
        /**
         * Only order is taken from group; articles, counts and the seen range come from the
         * arguments.
         */
        fun withArticles(
            group: RecentArticleGroupUiModel,
            articles: ArticleGroupCollection<*>,
            totalCount: Int,
            includesSeenUntil: Long,
            includesSeenFrom: Long
        ) = RecentArticleGroupUiModel(
            articles = articles,
            order = group.order,
            totalCount = totalCount,
            includesSeenUntil = includesSeenUntil,
            includesSeenFrom = includesSeenFrom
        )
    }
}
