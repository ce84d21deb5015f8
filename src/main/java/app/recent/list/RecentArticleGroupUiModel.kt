/*
 * Immutable model of one group of recent articles, holding a total count and a
 * seen-from/seen-until time range.
 */
package app.recent.list

import kotlinx.collections.immutable.ImmutableList

data class RecentArticleGroupUiModel(
    val articles: ImmutableList<*>,
    val order: Int,
    val totalCount: Int,
    val includesSeenUntil: Long,
    val includesSeenFrom: Long
) {

    companion object {
        /**
         * Only order is copied from the given group; the articles, the count and both bounds come
         * from the arguments.
         */
        fun withArticles(
            group: RecentArticleGroupUiModel,
            articles: ImmutableList<*>,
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
