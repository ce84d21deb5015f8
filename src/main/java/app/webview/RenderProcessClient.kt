/*
 * Mirrors the renderer's responsiveness into one boolean on the session logger: true when it stops
 * responding and false when it recovers, so the last value written is the current state. Nothing
 * is recorded while the logger is null.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebViewRenderProcess
import android.webkit.WebViewRenderProcessClient
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment

class RenderProcessClient(val fragment: LoungeWebViewFragment) : WebViewRenderProcessClient() {
    override fun onRenderProcessUnresponsive(view: WebView, process: WebViewRenderProcess?) {
        fragment.sessionTracer.logger?.putBoolean("wv.render.unresponsive", true)
    }

    override fun onRenderProcessResponsive(view: WebView, process: WebViewRenderProcess?) {
        fragment.sessionTracer.logger?.putBoolean("wv.render.unresponsive", false)
    }
}
