package navigation

/** Opens a web link (an info text's link) in the app's web view. */
interface WebLinkListener {
    fun openWebView(url: String)
}
