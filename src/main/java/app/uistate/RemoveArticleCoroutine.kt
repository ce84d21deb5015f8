package app.uistate

import app.cart.Article as DeleteArticle
import app.cart.delete
import app.recent.list.RecentArticleUiModel
import de.fenrorel.lounge.recent.ui.RecentArticlesViewModel

internal class RemoveArticleCoroutine(
    private val viewModel: RecentArticlesViewModel,
    private val article: RecentArticleUiModel
) {

    /**
     * After the article is deleted, the list is reloaded with the same flags as after the expiry
     * cleanup.
     */
    suspend operator fun invoke() {
        runCatching {
            viewModel
                .recentStore
                .delete(DeleteArticle(article))
        }.onSuccess { viewModel.loadArticles(false, true) }
            .onFailure { viewModel.handleError(it, false) }
    }

}
