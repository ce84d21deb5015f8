package app.uistate

import kotlinx.collections.immutable.ImmutableList

/** Article List UI state: isLoading and UI model. */
internal data class RecentArticlesUiState(
  val uiModel: RecentArticlesUiModel,
  val isLoading: Boolean,
  val cartConfigSkus: ImmutableList<String>,
  val action: ArticleListEvent?,
)
