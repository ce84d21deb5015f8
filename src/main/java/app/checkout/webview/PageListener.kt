package app.checkout.webview

import android.net.Uri
import app.webview.WebViewPresenter

/**
 * A plug-in of the web-view screen: told when its presenter attaches, about page loads, URL
 * changes, requests, progress and posted messages, and about the screen pausing and resuming, and
 * asked whether it handles a URL itself. Attaching hands the presenter on as the listener's
 * callback; the rest do nothing unless a listener overrides them.
 */
interface PageListener {
    fun onAttach(presenter: WebViewPresenter) = setCallback(presenter)

    fun setCallback(callback: WebViewPresenter) {}

    fun clearCallback() {}

    fun onPageStarted(url: String) {}

    fun onPageFinished(url: String) {}

    fun onResourceRequest(url: String) {}

    /** The web view's load progress (WebViewChromeClient); the listeners take it as [onUrlChanged], 100 when the page has loaded. */
    fun onProgressChanged(progress: Int, url: String) = onUrlChanged(progress, url)

    /** True when this listener handles [uri] itself, so the web view doesn't load it. */
    fun shouldOverrideUrl(uri: Uri, embedded: Boolean): Boolean = false

    fun onUrlChanged(pageType: Int, url: String) {}

    fun onPostMessage(body: String?) {}

    fun onPause() {}

    fun onResume() {}
}
