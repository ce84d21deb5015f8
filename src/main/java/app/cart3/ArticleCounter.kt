package app.cart3

/**
 * Counts the available expired-cart articles (AvailableArticleCounter), for the expired-basket
 * notification.
 */
interface ArticleCounter {
    suspend fun countAvailable(): Int
}
