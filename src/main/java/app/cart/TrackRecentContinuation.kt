/*
 * Handles two top-bar events against the holder's repositories. A delete event clears the stored
 * history. An article event sends an analytics event and then runs a RecentArticlesTask for that
 * article's sku and group. The holder's secondary must be a RecentArticlesRepositoryImpl, and its
 * tertiary a MultiTypeHolder whose first is an EventDispatcher; otherwise the casts throw.
 */
package app.cart

import app.helpers.AppComponentHolder
import app.multi.MultiTypeHolder
import app.consent2.EventDispatcher
import app.customer.sync.GaEvent
import app.recent.RecentArticlesTask
import de.fenrorel.lounge.recent.RecentArticlesGroup
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import io.reactivex.Completable
import kotlinx.coroutines.rx2.await

internal suspend fun trackRecent(
    uiEvent: IdleTopBarState,
    holder: AppComponentHolder
) {
    // Any other IdleTopBarState value falls through and does nothing.
    when (uiEvent) {
        is DeleteRecentArticles -> (holder.secondary as RecentArticlesRepositoryImpl)
            .clearHistory()
            .await()
        is Article -> {
            // Articles in the Cart group are reported under the expired-articles screen, and any
            // other group under the all-articles screen.
            val isCartV2 = uiEvent.article.group == RecentArticlesGroup.Cart
            when (isCartV2) {
                true -> ((holder.tertiary as MultiTypeHolder).first as EventDispatcher).dispatch(
                    GaEvent(
                        screenName = ScreenNames.LAST_SEEN_EXPIRED_ARTICLES,
                        element = EventElement.LAST_SEEN_EXPIRED_ITEM,
                        contentType = ContentType.REMOVE
                    )
                )
                false -> ((holder.tertiary as MultiTypeHolder).first as EventDispatcher).dispatch(
                    GaEvent(
                        screenName = ScreenNames.LAST_SEEN_ALL_ARTICLES,
                        element = EventElement.LAST_SEEN_VIEWED_ITEM,
                        contentType = ContentType.REMOVE
                    )
                )
            }
            val dbRepository = holder.secondary as RecentArticlesRepositoryImpl
            val sku = uiEvent.article.article.sku
            val group = uiEvent.article.group
            // Errors from the task are swallowed, so this await completes even when the task
            // fails.
            Completable.fromCallable(RecentArticlesTask(group, dbRepository, sku, 0))
                .onErrorResumeNext { Completable.complete() }
                .await()
        }
    }
}
