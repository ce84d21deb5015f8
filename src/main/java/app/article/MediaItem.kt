package app.article

import de.fenrorel.lounge.article.data.model.MediaType

/**
 * One media entry of an article, with its type, source and URL.
 */
interface MediaItem {
    val mediaType: MediaType?
    val source: String?
    val url: String?
}
