/*
 * Records a web view's reported body length as a number on the fragment's session logger, skipping
 * retried payment and success pages.
 */
package app.webview

import android.webkit.ValueCallback
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment

class BodyLengthCallback(val fragment: LoungeWebViewFragment, val url: String) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val logger = fragment.sessionTracer
        // A non-numeric string such as "abc" is recorded as 0, while "1532" gives 1532.
        val bodyLength = value!!.toIntOrNull() ?: 0
        // Retried payment pages are not reported
        if (!url.contains("payment/show?retry=true")) {
            if (!url.contains("callback/success?retry=true")) {
                logger.logger?.putNumber(bodyLength, "wv.main_page.body_length")
            }
        }
    }
}
