/*
 * Wraps one recent article as an IdleTopBarState event for trackRecent.
 */
package app.cart

import app.recent.list.RecentArticleUiModel

data class Article(val article: RecentArticleUiModel) : IdleTopBarState
