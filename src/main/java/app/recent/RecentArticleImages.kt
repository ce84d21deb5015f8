package app.recent

import android.graphics.Bitmap
import app.cart3.CartMarker
import kotlinx.coroutines.rx3.await
import androidx.core.graphics.drawable.toBitmap
import app.image.DrawableResponse
import app.image.FailureResponse
import app.image.ImageRequests
import app.imageloading.ImageLoader
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl

/**
 * Bridges the recently seen articles repository to [CartMarker].
 *
 * Reads the recently seen articles once and loads the image of the first available article
 * that has an image URL. Returns null if no such article exists or the image fails to load.
 */
class RecentArticleImages(
    private val repository: RecentArticlesRepositoryImpl,
    private val imageLoader: ImageLoader,
) : CartMarker {

    override suspend fun loadFirstImage(): Bitmap? {
        val group = repository.observeArticles().await()

        // Repository order decides which image is used; unavailable articles and those without an
        // image URL are skipped.
        val firstImageUrl = group.articles
            .filter { it.article.stockStatus == StockStatus.AVAILABLE }
            .mapNotNull { it.article.imageUrl }
            .firstOrNull() ?: return null

        // A FailureResponse gives null, the same result as when no article qualifies.
        return when (val response = imageLoader.fetchImage(ImageRequests.imageRequestOf(firstImageUrl))) {
            is DrawableResponse -> response.drawable.toBitmap()
            is FailureResponse -> null
        }
    }
}
