package app.background

import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.view.View
import com.facebook.FacebookDialogException
import com.facebook.FacebookServiceException
import de.fenrorel.sso.WebViewLoginActivity
import graph.GraphError

// Kinds 0 (the dialog fragment's client, built only by the secondary constructor that no file
// calls) and 1 (the login activity's) of DialogWebViewClient, which no file constructs: the
// overrides that only they use and their branches of the shared ones, moved text unchanged out of
// the build. Kinds 2 and 3 (SecureWebViewHolder, HeadlessWebViewManager) stay in DialogWebViewClient.
abstract class DialogWebViewClientPending {
    /**
     * Kind 0 pairs this client with the dialog fragment, which becomes the target.
     */
    constructor(fragment: BaseFilterFragment2) : this(0, fragment)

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

    // kind 0 of: override fun onPageFinished(webView: WebView?, url: String?) {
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

    // kind 0 of: override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            0 -> {
                super.onReceivedSslError(view, handler, error)
                // Cancelling stops the page from loading over the failed certificate. The fragment
                // then gets a handshake error with no description or URL.
                handler!!.cancel()
                (target as BaseFilterFragment2).onError(
                    FacebookDialogException(null, WebViewClient.ERROR_FAILED_SSL_HANDSHAKE, null)
                )
            }

}
