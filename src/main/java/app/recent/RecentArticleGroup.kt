/*
 * Pairs recent article UI models with a count and two seen-time bounds.
 */
package app.recent

import app.recent.list.RecentArticleUiModel

data class RecentArticleGroup(
    val articles: List<RecentArticleUiModel>,
    val count: Int,
    val includesSeenUntil: Long,
    val includesSeenFrom: Long,
)
