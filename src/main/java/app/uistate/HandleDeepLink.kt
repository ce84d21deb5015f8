/*
 * An ArticleListAction that carries one RecentArticles deep-link destination.
 */
package app.uistate

import de.fenrorel.lounge.links.RecentArticles

internal data class HandleDeepLink(val destination: RecentArticles) : ArticleListAction
