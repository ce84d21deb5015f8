package de.fenrorel.lounge.webview.ui

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import app.checkout.MultiLambda
import app.checkout.PreliminaryCartCase
import app.checkout.SelectAnotherPaymentMethod
import app.di3.TestLoungeApp
import backend.CartRoutes
import backend.CheckoutRoutes
import de.fenrorel.lounge.tracing.watchdog.QueuedError
import de.fenrorel.lounge.tracing.watchdog.WatchdogImpl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.PreferencesStorage

/**
 * From the start: the checkout left pending, offered on the home, is paid another way: its payment page opens in
 * the in-app web view; its pay link, the Android callback, is logged and reaches the shop, and the same callback, as the
 * browser returns it, reopens the checkout web view. (The cart's checkout button
 * opens the checkout in the browser: CartFromHomeTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CheckoutWebViewTest : PreliminaryCartCase() {

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun thePaymentPageOpensInTheWebViewAndItsPayCallbackIsLoggedAsSuccessAndPaysTheSession() {
        val dialog = openWithPendingCheckout()
        MultiLambda(0, dialog).invoke(SelectAnotherPaymentMethod.INSTANCE)
        settle { home.supportFragmentManager.fragments.any { it is LoungeWebViewFragment } }
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<LoungeWebViewFragment>().single()
        val webView = fragment.binding.contentView
        val paymentUrl = dialog.webViewLinksProvider.getConfig().checkout + "payment/show?retry=true"
        settle { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(paymentUrl, shadowOf(webView).lastLoadedUrl)

        // The page as the web view gets it: the pending session's pay link and its cookie, which the checkout listener
        // stores when the page starts and sets again when it finishes (only with its presenter attached).
        val response = OkHttpClient().newCall(Request.Builder().url(paymentUrl).build()).execute()
        val page = response.body!!.string()
        CookieManager.getInstance().setCookie(paymentUrl, response.header("Set-Cookie"))
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, paymentUrl, null)
        val preferences = app.preferencesStorageProvider.get() as PreferencesStorage
        repeat(100) { if (preferences.getString("pref_checkout_cookie", null) == null) Thread.sleep(20) }
        assertEquals("_new_checkout_session=cs-1", preferences.getString("pref_checkout_cookie", null))
        client.onPageFinished(webView, paymentUrl)
        // A page on another host whose path holds /checkout gets no checkout cookie.
        client.onPageFinished(webView, "https://checkout.elsewhere.example/checkout/payment")
        assertNull(CookieManager.getInstance().getCookie("https://checkout.elsewhere.example/checkout/payment"))
        // The loaded page shows without the error view's buttons over it.
        assertFalse(fragment.binding.errorView.isShown)

        // The pay link is the callback: no listener takes it, the interceptor logs its result and lets it through.
        val pay = backend.url(Regex("href=\"([^\"]+)\">Pay").find(page)!!.groupValues[1])
        assertTrue(pay, pay.contains("/checkout/callback/android/success"))
        assertFalse(client.shouldOverrideUrlLoading(webView, request(pay)))
        assertNull(client.shouldInterceptRequest(webView, request(pay)))
        val queued = WatchdogImpl::class.java.getDeclaredField("queuedErrors").apply { isAccessible = true }
            .get(app.watchdog.get()) as Collection<QueuedError>
        assertTrue(queued.any { it.error.message == "Checkout success" && it.tags == mapOf("http.url" to pay) })
        OkHttpClient().newCall(Request.Builder().url(pay).build()).execute().close()
        assertEquals("PAID", CheckoutRoutes.checkout(backend).sessions.single().status)
        assertTrue(CartRoutes.cart(backend).units.isEmpty())

        // A payment finished in the browser comes back by the shop's callback link, which the checkout web view loads.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-de.example/checkout/callback/android/success"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(LoungeWebViewActivity::class.java.name, home.packageManager.resolveActivity(back, 0)?.activityInfo?.name)
        val returned = Robolectric.buildActivity(LoungeWebViewActivity::class.java, back).setup().get()
        val returnView = (returned.getCurrentFragment() as LoungeWebViewFragment).binding.contentView
        settle { shadowOf(returnView).lastLoadedUrl != null }
        assertEquals(back.dataString, shadowOf(returnView).lastLoadedUrl)
        assertFalse(returned.isFinishing)
        // A link to a host that is neither the shop's nor the backend's closes the web view at once.
        val elsewhere = Intent(Intent.ACTION_VIEW, Uri.parse("https://checkout.elsewhere.example/checkout/callback/android/success"))
        assertTrue(Robolectric.buildActivity(LoungeWebViewActivity::class.java, elsewhere).setup().get().isFinishing)
    }
}
