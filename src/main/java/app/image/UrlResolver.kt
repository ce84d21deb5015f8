package app.image

/** Turns an image URL into the one to load for this screen's width. */
interface UrlResolver {
    fun resolveForScreen(imageUrl: String): String
}
