package app.recent

import app.cart3.ArticleCounter
import kotlinx.coroutines.rx3.await
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl

/**
 * Bridges the recently seen articles repository to [ArticleCounter].
 *
 * Reads the recently seen articles once and counts items where stockStatus is AVAILABLE.
 */
class AvailableArticleCounter(
    private val repository: RecentArticlesRepositoryImpl,
) : ArticleCounter {

    override suspend fun countAvailable(): Int {
        // Takes only the first emission, so the count is a snapshot at call time and ignores later
        // updates.
        val group = repository.observeArticles().await()
        return group.articles.count { it.article.stockStatus == StockStatus.AVAILABLE }
    }
}
