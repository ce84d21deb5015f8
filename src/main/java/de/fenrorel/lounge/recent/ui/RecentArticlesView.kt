/*
 * View contract the presenter uses to show the article list and toggle the empty state.
 */
package de.fenrorel.lounge.recent.ui

import de.fenrorel.lounge.recent.ui.adapter.RecentArticleViewModel
import de.fenrorel.lounge.ui.base.BaseView

interface RecentArticlesView : BaseView {
    fun showRecentItems(items: List<RecentArticleViewModel>)
    fun showEmptyView(show: Boolean)
}
