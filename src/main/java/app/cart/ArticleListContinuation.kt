/*
 * Builds a refreshed RecentArticlesUiModel by loading two recent-article groups concurrently,
 * dropping any that are null or empty, and sorting the rest by their order.
 */
package app.cart

import app.helpers.TaggedWrapper
import app.uistate.RecentArticlesUiModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun loadArticleList(
    recentArticlesUiModel: RecentArticlesUiModel,
    forceRefresh: Boolean,
    repository: TaggedWrapper
): RecentArticlesUiModel = coroutineScope {
    val recentArticleGroupDeferred = async { loadRecentArticleGroup(recentArticlesUiModel, forceRefresh, repository) }
    val recentGroupDeferred = async { loadRecent(repository) }
    val recentItemGroups = arrayOf(recentGroupDeferred.await(), recentArticleGroupDeferred.await())
        .filterNotNull()
        .filter { it.articles.isNotEmpty() }
    // The selected position is kept only if it still indexes a group; for example, position 1 with
    // a single remaining group resets to 0.
    val currentPosition = if (recentArticlesUiModel.position < recentItemGroups.size) {
        recentArticlesUiModel.position
    } else {
        0
    }
    // Tabs show only when both groups survive the filter.
    RecentArticlesUiModel(
        groups = recentItemGroups.sortedBy { it.order }.toImmutableList(),
        position = currentPosition,
        showTabs = recentItemGroups.size > 1
    )
}
