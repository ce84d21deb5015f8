package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The recently viewed articles, opened on targetTab when given.
 */
data class RecentArticles(
    override val type: Type,
    override val source: Source,
    val targetTab: TargetTab? = null
) : LinkInfo {

    enum class TargetTab { EXPIRED }
}
