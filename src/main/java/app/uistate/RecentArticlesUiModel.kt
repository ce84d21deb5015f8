/*
 * Holds the grouped recent articles and the selected tab position.
 */
package app.uistate

import app.recent.list.RecentArticleGroupUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Recent Articles UI model.
 */
internal data class RecentArticlesUiModel(
  val groups: ImmutableList<RecentArticleGroupUiModel> = persistentListOf(),
  val position: Int = 0,
  val showTabs: Boolean = false,
) {

  /**
   * Groups are sorted by order on every read, so position indexes the sorted list, and an
   * out-of-range position gives null.
   */
  val selectedGroup: RecentArticleGroupUiModel?
    get() = groups.sortedBy { it.order }.getOrNull(position)

  /**
   * An empty group list also counts as having no articles.
   */
  fun hasNoArticles() = groups.all { it.articles.isEmpty() }
}
