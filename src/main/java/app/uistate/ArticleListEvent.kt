package app.uistate

/**
 * One-off message of the recently viewed list, kept in RecentArticlesUiState.action.
 */
internal interface ArticleListEvent
