/*
 * Shows an authorization page in an in-app WebView and hands the final redirect back to AppAuth.
 * The launching intent must carry the authorization URI as its data and the redirect URI as an
 * extra. Each link the page opens goes through handleRedirect, which forwards URLs that start with
 * the redirect URI to RedirectUriReceiverActivity and closes this screen.
 */
package de.fenrorel.sso

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import net.openid.appauth.RedirectUriReceiverActivity

internal class WebViewLoginActivity : AppCompatActivity() {
    private val webViewClient: WebViewClient =
        object : WebViewClient() {
            // Returning false lets the WebView load any URL that is not the redirect.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                handleRedirect(request?.url)
        }

    private lateinit var webView: WebView
    private lateinit var authUri: String
    private lateinit var redirectUri: String

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both inputs are required: a missing data URI or redirect extra throws here.
        authUri = intent.data!!.toString()
        redirectUri = intent.getStringExtra(EXTRA_REDIRECT_URI)!!

        setContentView(R.layout.activity_web_view_login)
        webView = findViewById(R.id.web_view)
        webView.webViewClient = webViewClient
        webView.settings.javaScriptEnabled = true
        // After recreation the saved WebView history is restored instead of reloading, so the user
        // keeps their place in the login flow.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        } else {
            webView.loadUrl(authUri)
        }
        webView.requestFocus(View.FOCUS_DOWN)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        webView.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Back first steps through the login pages and only leaves the screen when no history remains.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    // Hands a redirect to the expected redirect URI back to AppAuth and closes the login screen.
    private fun handleRedirect(uri: Uri?): Boolean {
        if (uri?.toString()?.startsWith(redirectUri) == true) {
            val intent = Intent(this, RedirectUriReceiverActivity::class.java)
            intent.data = uri
            startActivity(intent)
            finish()
            return true
        }
        return false
    }

    companion object {
        const val EXTRA_REDIRECT_URI = "extra_redirect_uri"
    }
}
