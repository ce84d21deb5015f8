package webview

/** The web view screen's handler of the events posted on the app's event bus (LoungeWebViewFragment). */
interface WebViewCallback {
    fun onWebViewEvent(event: WebViewEvent)
}
