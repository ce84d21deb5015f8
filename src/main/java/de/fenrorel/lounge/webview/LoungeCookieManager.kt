/*
 * Carries the checkout cookie across sessions. saveCheckoutCookie copies the "_new_checkout" part
 * of the WebView cookie for a checkout URL into preferences on an IO thread. setCheckoutCookie
 * writes that stored value back for checkout URLs. dispose clears every WebView cookie but leaves
 * the stored preference in place.
 */
package de.fenrorel.lounge.webview

import android.webkit.CookieManager
import de.fenrorel.lounge.core.SessionCleanupTask
import de.fenrorel.lounge.data.PreferencesStorage
import de.fenrorel.lounge.util.ErrorLogger
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class LoungeCookieManager(private val preferences: PreferencesStorage) : SessionCleanupTask {

    fun setCheckoutCookie(url: String?) {
        url?.let {
            // Matches any URL that contains "/checkout" anywhere in it.
            if (url.contains("/checkout")) {
                val checkoutCookie = preferences.getString("pref_checkout_cookie", null)
                checkoutCookie?.let { cookie ->
                    CookieManager.getInstance().setCookie(url, cookie)
                }
            }
        }
    }

    fun saveCheckoutCookie(url: String?) {
        url?.let {
            if (url.contains("/checkout")) {
                Completable
                    .fromAction {
                        CookieManager.getInstance().getCookie(url)?.let {
                            val cookieParts = it.split(";")
                            cookieParts.forEach {
                                // Parts keep any leading space left by splitting on ";". If
                                // several parts match, the last one is the one stored.
                                if (it.contains("_new_checkout")) {
                                    preferences.putString("pref_checkout_cookie", it)
                                }
                            }
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                               }, {
                                   ErrorLogger.logError(it)
                               })
            }
        }
    }

    override fun dispose(): Completable {
        // Nothing is removed until the returned Completable is subscribed.
        return Completable.fromAction {
            CookieManager.getInstance().removeAllCookie()
        }
    }

}
