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
     * After the article is deleted, the first page is rebuilt from the store (forced): a plain
     * reload only adds newer entries to the shown group and would keep the removed one.
     */
    suspend operator fun invoke() {
        runCatching {
            viewModel
                .recentStore
                .delete(DeleteArticle(article))
        }.onSuccess { viewModel.loadArticles(true, true) }
            .onFailure { viewModel.handleError(it, false) }
    }

}
