package app.checkout.webview

import android.net.Uri
import android.webkit.CookieManager
import app.checkout.MultiLambda
import app.config.ConfigHolder
import app.recent.MultiTask
import app.webview.WebViewPresenter
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import preferences.PreferencesStorage
import cleanup.Action

class CheckoutUrlHandler(
    private val preferences: PreferencesStorage,
    private val webLinksProvider: ConfigHolder,
    val watchdog: Watchdog
) : PageListener, Action {
    private var callback: WebViewPresenter? = null

    /**
     * Only session cookies are removed. Persistent cookies stay, and a null callback means
     * completion is not reported.
     */
    override suspend fun clear() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeSessionCookies(null)
    }

    override fun onPageStarted(url: String) {
        // Only checkout URLs trigger any work. Every other page start returns with no effect.
        if (!url.contains("/checkout")) {
            return
        }

        // The cookie is saved on the io scheduler, fire-and-forget; errors are only logged.
        val task = MultiTask(this, 3, url)
        val onError = MultiLambda(11, this)
        Completable.fromAction(task).subscribeOn(Schedulers.io()).subscribe({ }, { onError.invoke(it) })
    }

    /**
     * The web view's cookie for [url] is "a=1; b=2": the part holding the new checkout's session is
     * stored for onPageFinished (parts after the first keep their leading space; the last match wins).
     */
    fun saveCheckoutCookie(url: String) {
        CookieManager.getInstance().getCookie(url)?.split(";")?.forEach {
            if (it.contains("_new_checkout")) {
                preferences.putString("pref_checkout_cookie", it)
            }
        }
    }

    override fun setCallback(callback: WebViewPresenter) {
        this.callback = callback
    }


    override fun clearCallback() {
        callback = null
    }


    override fun onPageFinished(url: String) {

        if (!url.contains("/checkout")) {
            return
        } else {

            // A stored checkout cookie is reapplied to the finished URL when it lies on the checkout
            // link's host; a page on any other host gets none. When none is stored, no cookie is set.
            val cookie = preferences.getString("pref_checkout_cookie", null)
            if (cookie != null && Uri.parse(url).host == webLinksProvider.getConfig().checkout?.let { Uri.parse(it).host }) {
                // Throws when no presenter is attached, so the cookie is written only while a
                // callback is set.
                requireNotNull(callback)
                CookieManager.getInstance().setCookie(url, cookie)

            }

            // The config holds no plus page URL (its web view links have none; plusMembership is an API
            // endpoint), so no finished page matches it and the flag below is never set here.
            val loyaltyUrl: String? = null

            // A null loyalty URL skips this check. The match is a substring test, so any URL
            // containing it counts.
            if (loyaltyUrl != null && url.contains(loyaltyUrl)) {
                val uri = Uri.parse(url)
                // The parameter name is matched ignoring case and its value is never read, so its
                // presence alone sets the flag.
                val hasMember =
                    uri.queryParameterNames.any { it.equals("is-plus-member", true) }

                if (hasMember) {
                    preferences.putBoolean("pref_plus_should_update_customer_profile", true)

                }
            }


        }
    }

}
