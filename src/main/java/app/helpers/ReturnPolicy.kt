package app.helpers

import app.cart.PageRequest
import app.cart.resolveState
import app.uistate.RecentArticlesUiModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * The recently viewed page's loader (SwitchingViewModelProvider case 43, kind 2): resolves a page
 * request against the recent history (app.cart.resolveState) on the io dispatcher.
 */
internal class ReturnPolicy(
    private val repository: TaggedWrapper,
    val kind: Int,
    private val dispatchers: DispatcherProvider
) {

    suspend fun loadPage(navigationAction: PageRequest, state: RecentArticlesUiModel): RecentArticlesUiModel =
        withContext(dispatchers.io) { resolveState(navigationAction, repository, state) }
}
