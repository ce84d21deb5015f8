/*
 * Calls recentStore.delete with DeleteRecentArticles, then reloads via loadArticles(false, true)
 * only if that succeeded; a thrown failure goes to handleError(it, false) instead.
 */
package app.uistate

import app.cart.DeleteRecentArticles as DeleteExpired
import app.cart.delete
import de.fenrorel.lounge.recent.ui.RecentArticlesViewModel

internal class LoadArticlesCoroutine(
    private val model: RecentArticlesViewModel
) {

    suspend operator fun invoke() {
        runCatching {
            model
                .recentStore
                .delete(DeleteExpired)
        }.onSuccess { model.loadArticles(false, true) }
            .onFailure { model.handleError(it, false) }
    }

}
