package app.cart

import app.helpers.AppComponentHolder
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * A change to the recent history that trackRecent carries out: one article removed (Article) or
 * the history cleared (DeleteRecentArticles).
 */
sealed interface IdleTopBarState

/** Clears the recent history (LoadArticlesCoroutine's DeleteExpired). */
object DeleteRecentArticles : IdleTopBarState

/**
 * The recent store's delete (RecentArticlesViewModel.recentStore = AppComponentHolder(dispatchers,
 * repository, tracking)): runs trackRecent off the main thread.
 */
internal suspend fun AppComponentHolder.delete(event: IdleTopBarState) =
    withContext((primary as DispatcherProvider).io) { trackRecent(event, this@delete) }
