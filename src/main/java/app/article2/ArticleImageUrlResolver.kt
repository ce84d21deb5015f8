package app.article2

import app.config.ConfigService
import app.image.ImageUrlResolver

/**
 * Article image URLs: a path from the backend becomes a URL on the configured article-image host
 * (mediaUrls.articleImage), and [ImageUrlResolver] adds the requested width.
 */
class ArticleImageUrlResolver(
    private val configService: ConfigService,
    private val imageUrlResolver: ImageUrlResolver,
) {

    /** An absolute URL stays as it is; a path is joined to the article-image base URL. */
    fun resolveBaseUrl(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            configService.getCachedConfig().mediaUrls.articleImage.trimEnd('/') + "/" + url.trimStart('/')
        }

    /** The image at [width] pixels; without one, at the screen's width bucket. */
    fun buildImageUrl(url: String, width: Int = imageUrlResolver.targetWidth()): String =
        imageUrlResolver.withWidth(width, resolveBaseUrl(url))

    fun getDefaultSizeImageUrl(url: String): String = buildImageUrl(url)

    /** The article page's gallery image: the same URL as [getDefaultSizeImageUrl] (the article mapper's name). */
    fun getImageUrl(url: String): String = getDefaultSizeImageUrl(url)

    /** The image's URL with no width set yet; the article mapper sets the zoom width through [urlResizer]. */
    fun getLargeImagePath(url: String): String = resolveBaseUrl(url)

    /** What sets a width on an image URL. */
    val urlResizer: ImageUrlResolver
        get() = imageUrlResolver

    /** The thumbnail size, as wide as the cart's item images. */
    fun getSmallSizeImageUrl(url: String): String = buildImageUrl(url, SMALL_IMAGE_WIDTH)

    private companion object {
        const val SMALL_IMAGE_WIDTH = 375
    }
}
