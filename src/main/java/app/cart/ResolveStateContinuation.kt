package app.cart

import app.helpers.TaggedWrapper
import app.uistate.RecentArticlesUiModel

/**
 * FirstPage rebuilds every group, honouring forceRefresh; RetryState only reloads a sorted page.
 */
internal suspend fun resolveState(
    state: LoadState,
    repository: TaggedWrapper,
    recentArticlesUiModel: RecentArticlesUiModel
): RecentArticlesUiModel = when (state) {
    is FirstPage -> loadArticleList(
        recentArticlesUiModel,
        state.forceRefresh,
        repository
    )

    is RetryState -> repository.loadSortedPage(recentArticlesUiModel)
    // The two requests are the only kinds (what an exhaustive sealed when compiles to).
    else -> throw NoWhenBranchMatchedException()
}
