package de.fenrorel.lounge.webview.ui

import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import app.config.ConfigHolder
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import backend.CheckoutRoutes
import de.fenrorel.lounge.tracing.watchdog.QueuedError
import de.fenrorel.lounge.tracing.watchdog.WatchdogImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.PreferencesStorage

/** Job 25: the config's checkout page in the web-view screen; its pay link, the Android callback, is logged and reaches the shop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CheckoutWebViewTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun thePayCallbackIsLoggedAsSuccessAndPaysTheSession() {
        val app = appGraph()
        app.signIn()
        app.createAppSettingsRepository().saveCountryCode(17, "DE")
        runBlocking { (app.configService.get() as ConfigService).load(true) }
        ArticleRoutes.stock(backend).units["SKU1-S"] = 1
        CartRoutes.cart(backend).apply { units["SKU1-S"] = 1; reserve() }
        val checkoutUrl = (app.configHolderProvider.get() as ConfigHolder).getConfig().checkout!!

        // The web-view screen as the cart's checkout button opens it (LoungeWebViewActivity with the link).
        val context = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(
            LoungeWebViewActivity::class.java, LoungeWebViewActivity.createIntent(context, Uri.parse(checkoutUrl), false)
        ).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = screen.get().supportFragmentManager.fragments.filterIsInstance<LoungeWebViewFragment>().single()
        val webView = fragment.binding.contentView
        assertEquals(checkoutUrl, shadowOf(webView).lastLoadedUrl)

        // The page as the web view gets it: a session for the cart and its cookie, which the checkout listener
        // stores when the page starts and sets again when it finishes (only with its presenter attached).
        val response = OkHttpClient().newCall(Request.Builder().url(checkoutUrl).build()).execute()
        val page = response.body!!.string()
        CookieManager.getInstance().setCookie(checkoutUrl, response.header("Set-Cookie"))
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, checkoutUrl, null)
        val preferences = app.preferencesStorageProvider.get() as PreferencesStorage
        repeat(100) { if (preferences.getString("pref_checkout_cookie", null) == null) Thread.sleep(20) }
        assertEquals("_new_checkout_session=cs-1", preferences.getString("pref_checkout_cookie", null))
        client.onPageFinished(webView, checkoutUrl)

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
        screen.pause().stop()
    }
}
