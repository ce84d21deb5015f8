/*
 * Loads the other recent group from the wrapper; loadArticleList drops null results.
 */
package app.cart

import app.helpers.TaggedWrapper
import app.recent.list.RecentArticleGroupUiModel

internal suspend fun loadRecent(repository: TaggedWrapper): RecentArticleGroupUiModel? =
    repository.loadRecentItems()
