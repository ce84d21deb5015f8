package weblink

/** A screen that opens web links in the app's web view. */
interface WebLinkHandler {
    fun onOpenUrl(url: String)
}
