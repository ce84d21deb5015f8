/*
 * Loads FirstPage(isForceRefresh) from the article repository and applies it with setTabState,
 * after optional screen-view tracking and a showIfEligibleOnNextVisit call when showTabs is true;
 * a thrown failure goes to handleError(it, true).
 */
package app.uistate

import app.customer.sync.ScreenViewEvent
import app.cart.FirstPage
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.recent.ui.RecentArticlesViewModel
import de.fenrorel.lounge.tracking.ga.ScreenNames

internal class TrackLastSeenCoroutine(
    private val model: RecentArticlesViewModel,
    private val isForceRefresh: Boolean,
    private val isScreenViewTracked: Boolean
) {

    suspend operator fun invoke() {
        runCatching {
            model
                .articleRepository
                .loadPage(
                    FirstPage(isForceRefresh),
                    model.state.value.uiModel
                )
        }.onSuccess {
            if (isScreenViewTracked) {
                // First match wins: any group with order 0 picks LAST_SEEN_EXPIRED_ARTICLES even
                // when others hold articles; otherwise any non-empty group picks
                // LAST_SEEN_ALL_ARTICLES, else LAST_SEEN.
                val screenName = when {
                    it.groups.any { tab -> tab.order == 0 } -> ScreenNames.LAST_SEEN_EXPIRED_ARTICLES
                    it.groups.any { tab -> tab.articles.isNotEmpty() } -> ScreenNames.LAST_SEEN_ALL_ARTICLES
                    else -> ScreenNames.LAST_SEEN
                }
                model.eventTracker.track(ScreenViewEvent(screenName))
            }
            if (it.showTabs) {
                model.welneLinController.showIfEligibleOnNextVisit(WelneLinType.RECENT_ARTICLES)
            }
            model.setTabState(it)
        }.onFailure { model.handleError(it, true) }
    }

}
