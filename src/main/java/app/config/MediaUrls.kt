/*
 * URL strings for article images, videos, video previews and documents.
 */
package app.config

data class MediaUrls(
    val articleImage: String,
    val video: String,
    val videoPreview: String,
    val document: String,
)
