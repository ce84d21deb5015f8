/*
 * Asks the view model's article repository for a page, passing RetryState and the current UI
 * model; a returned result goes to setTabState, any thrown failure to handleError(it, false).
 */
package app.uistate

import app.cart.RetryState as NextPage
import de.fenrorel.lounge.recent.ui.RecentArticlesViewModel

internal class FetchArticlesCoroutine(
    private val viewModel: RecentArticlesViewModel
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel
                .articleRepository
                .loadPage(
                    navigationAction = NextPage,
                    state = viewModel.state.value.uiModel
                )
        }.onSuccess { viewModel.setTabState(it) }
            .onFailure { viewModel.handleError(it, false) }
    }

}
