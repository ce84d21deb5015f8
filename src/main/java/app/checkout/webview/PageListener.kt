package app.checkout.webview

import de.fenrorel.lounge.webview.ui.WebViewPresenter

/**
 * A plug-in of the web-view screen: told when its presenter attaches, about page loads, URL
 * changes and posted messages, and about the screen pausing and resuming. Each does nothing
 * unless a listener overrides it.
 */
interface PageListener {
    fun onAttach(presenter: WebViewPresenter) {}

    fun setCallback(callback: WebViewPresenter) {}

    fun clearCallback() {}

    fun onPageStarted(url: String) {}

    fun onPageFinished(url: String) {}

    fun onUrlChanged(pageType: Int, url: String) {}

    fun onPostMessage(body: String?) {}

    fun onPause() {}

    fun onResume() {}
}
