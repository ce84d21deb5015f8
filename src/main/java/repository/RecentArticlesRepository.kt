package repository

/**
 * The recently viewed articles' store (RecentArticlesRepositoryImpl): loadRecentArticles reads the
 * stored rows once.
 */
interface RecentArticlesRepository {
    suspend fun loadRecentArticles()
}
