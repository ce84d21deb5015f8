/*
 * Drives the recent-articles view. Loading shows progress, then displays the items or an error and
 * hides progress. Clearing deletes everything and then reloads.
 */
package de.fenrorel.lounge.recent.ui

import de.fenrorel.lounge.base.R
import de.fenrorel.lounge.recent.RecentArticlesDataSource
import de.fenrorel.lounge.recent.RecentArticlesTracker
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.util.ErrorLogger

class RecentArticlesPresenter(private val dataSource: RecentArticlesDataSource,
                              private val tracker: RecentArticlesTracker): Presenter<RecentArticlesView>() {

    fun getRecentArticles(begin: Boolean) {
        view.enableProgress(true)
        subscribe(dataSource.getRecentItems(), {
            view.enableProgress(false)
            view.showRecentItems(it)
            view.showEmptyView(it.isEmpty())
            // Only a call with begin set tracks a screen view, so the reload after clearing is not
            // counted again.
            if (begin) tracker.trackScreenView(it.size)
        }, {
            view.enableProgress(false)
            view.showError(resourceProvider.getString(R.string.error_unknown))
            // After an error, the empty view is always shown.
            view.showEmptyView(true)
            ErrorLogger.logError(it)
        })
    }

    fun clearRecentItemsList() {
        view.enableProgress(true)

        subscribe(dataSource.clearRecentItems(), {
            // Progress stays on here; the reload hides it when it finishes.
            getRecentArticles(false)
        }, {
            view.enableProgress(false)
            view.showError(resourceProvider.getString(R.string.error_unknown))
            ErrorLogger.logError(it)
        })
    }
}
