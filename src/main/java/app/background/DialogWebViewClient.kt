/*
 * Routes WebView load callbacks to owner-specific handling chosen by the integer kind, with the
 * owner held untyped in target and cast when used. For kind 2, any network, HTTP or SSL error
 * shuts the SecureWebViewHolder down before the default handling runs. For kind 3, errors are
 * sorted against the HeadlessWebViewManager: retryable failures go to its retryTracker, others are
 * logged to its watchdog through reportError, and a finished page clears its pageLoading flag. Any
 * other kind falls through to the WebViewClient defaults.
 */
package app.background

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient


import analytics2.SecureWebViewHolder
import app.customer.sync.HeadlessWebViewManager
import zloungex.censor

/**
 * WebViewClient shared by several owners; [kind] selects the behaviour:
 * 0 = dialog, 1 = login activity, 2 = secure web view holder, 3 = headless web view.
 * Kinds 0 and 1, which no file constructs, are in DialogWebViewClientPending.kt.
 */
class DialogWebViewClient(
    val kind: Int,
    val target: Any
) : WebViewClient() {

    /**
     * Works only when target is a HeadlessWebViewManager, so only kind 3 branches call it; the URL
     * goes through censor before it is attached to the warning, and a null failure message is sent
     * as an empty string.
     */
    fun reportError(message: String, url: Comparable<*>, failureCode: Int, failureMessage: String?) {
        val watchdog = (target as HeadlessWebViewManager).watchdog
        val sanitizedUrl = url.toString().censor()
        watchdog.warning(
            message,
            mapOf(
                "http.url" to sanitizedUrl,
                "failureCode" to failureCode.toString(),
                "failureMsg" to (failureMessage ?: "")
            )
        )
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        when (kind) {
            // Clearing the flag tells whoever watches pageLoading that the load has ended; other
            // kinds keep the default behaviour.
            3 -> (target as HeadlessWebViewManager).pageLoading.set(false)
            else -> super.onPageFinished(webView, url)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (kind) {
            2 -> {
                SecureWebViewHolder.shutdown(target as SecureWebViewHolder)
                super.onReceivedError(view, request, error)
            }
            3 -> {
                val manager = target as HeadlessWebViewManager
                // Only codes in errorCodes count as retryable: a main-frame failure with such a
                // code schedules a retry, while any other code is logged and never retried.
                if (HeadlessWebViewManager.errorCodes.contains(error!!.errorCode)) {
                    if (!request!!.isForMainFrame) {
                        // only the tag manager script counts among sub-resource failures
                        if (!request.url.toString().contains("gtm.js")) {
                            return
                        }
                    }
                    manager.retryTracker.scheduleRetry()
                } else {
                    reportError("[HeadlessWebView] Error loading URL", request!!.url, error.errorCode, error.description.toString())
                }
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when (kind) {
            2 -> {
                SecureWebViewHolder.shutdown(target as SecureWebViewHolder)
                super.onReceivedHttpError(view, request, errorResponse)
            }
            3 -> {
                val manager = target as HeadlessWebViewManager
                // Unlike onReceivedError, every HTTP error is reported below whether or not it
                // also schedules a retry, so an image 404 is only logged while a main-frame 500 is
                // both retried and logged.
                if (!request!!.isForMainFrame) {
                    if (request.url.toString().contains("gtm.js")) {
                        manager.retryTracker.scheduleRetry()
                    }
                } else {
                    manager.retryTracker.scheduleRetry()
                }
                reportError("[HeadlessWebView] HTTP error", request.url, errorResponse!!.statusCode, errorResponse.reasonPhrase)
            }
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        when (kind) {
            2 -> {
                SecureWebViewHolder.shutdown(target as SecureWebViewHolder)
                super.onReceivedSslError(view, handler, error)
            }
            3 -> {
                val url = error!!.url
                reportError("[HeadlessWebView] SSL Error", url, error.primaryError, null)
                // Cancelling refuses the certificate so the page does not load over it, and a
                // fresh attempt is then scheduled.
                handler?.cancel()
                (target as HeadlessWebViewManager).retryTracker.scheduleRetry()
            }
            else -> super.onReceivedSslError(view, handler, error)
        }
    }
}
