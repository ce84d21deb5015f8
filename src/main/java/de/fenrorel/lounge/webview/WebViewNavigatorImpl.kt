/*
 * Implements WebViewNavigator with LoungeWebViewActivity for links and
 * LoungeWebViewFragmentBuilder for fragments. It passes the new-window flag through unchanged.
 */
package de.fenrorel.lounge.webview

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import de.fenrorel.lounge.util.ErrorLogger
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragmentBuilder

class WebViewNavigatorImpl : WebViewNavigator {

    override fun openLink(context: Context, url: String?, openUrlsInNewWindow: Boolean) {
        // Any Throwable from building the intent or starting the activity is caught and logged. It
        // is wrapped with the URL in an IllegalArgumentException, so callers see no exception.
        try {
            context.startActivity(
                LoungeWebViewActivity.createIntent(
                    context,
                    Uri.parse(url),
                    openUrlsInNewWindow
                )
            )
        } catch (t: Throwable) {
            ErrorLogger.logError(IllegalArgumentException("Couldn't open URL: $url", t))
        }
    }

    override fun getWebFragment(url: String, openUrlsInNewWindow: Boolean): Fragment =
        LoungeWebViewFragmentBuilder(url)
            .openUrlsInNewWindow(openUrlsInNewWindow)
            .build()
}
