/*
 * An ArticleListAction that carries one RecentArticleUiModel as its article.
 */
package app.uistate

import app.recent.list.RecentArticleUiModel

internal data class RemoveArticle(val article: RecentArticleUiModel) : ArticleListAction
