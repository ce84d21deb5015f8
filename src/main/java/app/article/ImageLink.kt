package app.article

/**
 * A named image reference. Callers read its name and URL.
 */
interface ImageLink {
    val name: String?
    val url: String?
}
