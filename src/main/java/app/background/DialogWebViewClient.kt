package app.background

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.facebook.FacebookDialogException
import com.facebook.FacebookServiceException

import analytics2.SecureWebViewHolder
import app.customer.sync.HeadlessWebViewManager
import zloungex.censor
import de.fenrorel.sso.WebViewLoginActivity
import graph.GraphError

/**
 * WebViewClient shared by several owners; [kind] selects the behaviour:
 * 0 = dialog, 1 = login activity, 2 = secure web view holder, 3 = headless web view.
 */
class DialogWebViewClient(
    val kind: Int,
    val target: Any
) : WebViewClient() {

    /**
     * Kind 0 pairs this client with the dialog fragment, which becomes the target.
     */
    constructor(fragment: BaseFilterFragment2) : this(0, fragment)

    /**
     * Only valid for kind 3, because the target is cast to HeadlessWebViewManager. The URL is
     * sanitized before logging, and a null failure message is logged as an empty string.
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

    override fun onPageStarted(webView: WebView?, url: String?, favIcon: Bitmap?) {
        when (kind) {
            0 -> {
                super.onPageStarted(webView, url, favIcon)
                val fragment = target as BaseFilterFragment2
                if (!fragment.isInline) {
                    fragment.progressDialog?.show()
                }
            }
            else -> super.onPageStarted(webView, url, favIcon)
        }
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        when (kind) {
            0 -> {
                super.onPageFinished(webView, url)
                val fragment = target as BaseFilterFragment2
                if (!fragment.isInline) {
                    fragment.progressDialog?.dismiss()
                }
                fragment.backgroundView?.setBackgroundColor(0)
                fragment.webContainer?.visibility = View.VISIBLE
                fragment.logoView?.visibility = View.VISIBLE
                fragment.pageLoaded = true
            }
            // Kind 3 only clears the loading flag and skips the default handling.
            3 -> (target as HeadlessWebViewManager).isLoading.set(false)
            else -> super.onPageFinished(webView, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as BaseFilterFragment2
                val pathPrefix = Uri.parse(url!!).path
                // Matches "/dialog/..." with an optional version segment in front, so
                // "/v2.3/dialog/oauth" and "/dialog/feed" both count as dialog paths.
                val isDialogPath = pathPrefix != null && pathPrefix.matches("^/(v\\d+\\.\\d+/)??dialog/.*".toRegex())
                // A redirect to the fragment's redirect URI ends the dialog. Returning true keeps
                // the WebView from loading it.
                if (url.startsWith(fragment.redirectUri, false)) {
                    val values = fragment.parseResponseUri(url)
                    // The error fields are read under several key names: error or error_type for
                    // the type, and error_msg, error_message or error_description for the message.
                    var errorType = values.getString("error")
                    if (errorType == null) {
                        errorType = values.getString("error_type")
                    }
                    var errorMessage = values.getString("error_msg")
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_message")
                    }
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_description")
                    }
                    val errorCodeStr = values.getString("error_code")
                    // -1 means the code is missing or not a valid integer. For example, "abc" also
                    // gives -1.
                    var errorCode = -1
                    if (errorCodeStr != null && !StringChecks.isNullOrEmpty(errorCodeStr)) {
                        try {
                            errorCode = Integer.parseInt(errorCodeStr)
                        } catch (ex: NumberFormatException) {
                            errorCode = -1
                        }
                    }
                    // The result is a success only when there is no type, no message and no code.
                    // The completed flag makes onComplete fire at most once if the redirect is
                    // seen again.
                    if (StringChecks.isNullOrEmpty(errorType) && StringChecks.isNullOrEmpty(errorMessage) && errorCode == -1) {
                        val cb = fragment.listener
                        if (cb != null && !fragment.completed) {
                            fragment.completed = true
                            cb.onComplete(values, null)
                            fragment.dismiss()
                        }
                    } else if (errorType == null
                        || (errorType != "access_denied" && errorType != "OAuthAccessDeniedException")) {
                        // Code 4201 cancels the dialog instead of reporting an error, the same as
                        // the access-denied types below.
                        if (errorCode == 4201) {
                            fragment.cancel()
                        } else {
                            val error = GraphError(errorCode, errorType, errorMessage)
                            fragment.onError(FacebookServiceException(error, errorMessage))
                        }
                    } else {
                        fragment.cancel()
                    }
                    return true
                } else if (url.startsWith("fbconnect://cancel", false)) {
                    fragment.cancel()
                    return true
                } else if (isDialogPath || url.contains("touch")) {
                    return false
                } else {
                    // Any other URL is opened in an external app. If no app can handle it, the
                    // WebView loads it instead.
                    try {
                        val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url))
                        fragment.context.startActivity(intent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        return false
                    }
                }
            }
            1 -> {
                var handled = false
                try {
                    // A null URL throws here, and the redirect is then reported as unhandled.
                    handled = WebViewLoginActivity.handleRedirect(target as WebViewLoginActivity, Uri.parse(url!!))
                } catch (e: NullPointerException) {
                    // a missing URL is left unhandled
                }
                return handled
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (kind) {
            // The request URL is passed through even when the request is null.
            1 -> WebViewLoginActivity.handleRedirect(target as WebViewLoginActivity, request?.url)
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (kind) {
            0 -> {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                (target as BaseFilterFragment2).onError(FacebookDialogException(description, errorCode, failingUrl))
            }
            else -> super.onReceivedError(webView, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (kind) {
            2 -> {
                // The holder is told about the failure before the default handling runs.
                SecureWebViewHolder.onLoadError(target as SecureWebViewHolder)
                super.onReceivedError(view, request, error)
            }
            3 -> {
                val manager = target as HeadlessWebViewManager
                // Only the listed error codes count as a load failure. For sub-resources, only the
                // tag manager script does. Other codes are logged but never fail the load.
                if (HeadlessWebViewManager.handledErrorCodes.contains(error!!.errorCode)) {
                    if (!request!!.isForMainFrame) {
                        // only the tag manager script counts among sub-resource failures
                        if (!request.url.toString().contains("gtm.js")) {
                            return
                        }
                    }
                    manager.loadFailureListener.onLoadFailed()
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
                SecureWebViewHolder.onLoadError(target as SecureWebViewHolder)
                super.onReceivedHttpError(view, request, errorResponse)
            }
            3 -> {
                val manager = target as HeadlessWebViewManager
                // A main-frame failure or a gtm.js failure triggers the listener. Every HTTP error
                // is logged whatever the frame.
                if (!request!!.isForMainFrame) {
                    if (request.url.toString().contains("gtm.js")) {
                        manager.loadFailureListener.onLoadFailed()
                    }
                } else {
                    manager.loadFailureListener.onLoadFailed()
                }
                reportError("[HeadlessWebView] HTTP error", request.url, errorResponse!!.statusCode, errorResponse.reasonPhrase)
            }
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        when (kind) {
            0 -> {
                super.onReceivedSslError(view, handler, error)
                // Cancelling stops the page from loading over the failed certificate. The fragment
                // then gets a handshake error with no description or URL.
                handler!!.cancel()
                (target as BaseFilterFragment2).onError(
                    FacebookDialogException(null, WebViewClient.ERROR_FAILED_SSL_HANDSHAKE, null)
                )
            }
            2 -> {
                SecureWebViewHolder.onLoadError(target as SecureWebViewHolder)
                super.onReceivedSslError(view, handler, error)
            }
            3 -> {
                val url = error!!.url
                // The primary SSL error is logged as the failure code, with no message.
                reportError("[HeadlessWebView] SSL Error", url, error.primaryError, null)
            }
            else -> super.onReceivedSslError(view, handler, error)
        }
    }
}
