/*
 * Hooks web view chrome events into the fragment: console messages are logged, progress updates
 * are forwarded to the presenter's listeners, and each received title becomes the toolbar title.
 */
package app.webview

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment

class WebViewChromeClient(val fragment: LoungeWebViewFragment) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (consoleMessage == null) {
            return super.onConsoleMessage(consoleMessage)
        }
        val logger = fragment.sessionTracer
        var trim = consoleMessage.message().trim()
        // Each line holds the level, the source id and the trimmed message, for example "ERROR
        // app.js: boom".
        logger.logger?.log("${consoleMessage.messageLevel()} ${consoleMessage.sourceId()}: $trim")
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val url = view.url
        if (url != null) {
            for (m in fragment.presenter.listeners) {
                m.onProgressChanged(newProgress, url)
            }
            try {
                // History before the checkout page is dropped
                if (Uri.parse(url).path == "/checkout") {
                    fragment.binding.contentView.clearHistory()
                }
            } catch (t: Throwable) {
                // Failures while parsing the url or clearing history are reported to the watchdog
                // instead of escaping the callback.
                fragment.watchdog.error(t)
            }
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        fragment.toolbarController.requireToolbar().title = title
        super.onReceivedTitle(view, title)
    }
}
