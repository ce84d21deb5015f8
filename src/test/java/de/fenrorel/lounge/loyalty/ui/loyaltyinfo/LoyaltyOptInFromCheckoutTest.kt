package de.fenrorel.lounge.loyalty.ui.loyaltyinfo

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.config.ConfigHolder
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.ConfigRoutes
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class LoyaltyOptInFromCheckoutTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    private fun settle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Job 41: the checkout's success page that asks for the loyalty opt-in opens the opt-in dialog with the backend's opt-in page. */
    @Test
    fun theCheckoutSuccessPageOpensTheOptInDialog() {
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val optIn = backend.url("/shop/de/loyalty/opt-in")
        ConfigRoutes.config(backend).featureConfigs = mapOf(
            "loyalty" to mapOf("loyalty_enabled" to true, "loyalty_opt_in_modal_url" to optIn, "loyalty_membership" to backend.url("/shop/de/loyalty"))
        )
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        val checkoutUrl = (graph.configHolderProvider.get() as ConfigHolder).getConfig().checkout!!

        // The web-view screen as the cart's checkout button opens it; the checkout ends on its success page, which loads.
        val context = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(
            LoungeWebViewActivity::class.java, LoungeWebViewActivity.createIntent(context, Uri.parse(checkoutUrl), false)
        ).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val checkout = screen.get().supportFragmentManager.fragments.filterIsInstance<LoungeWebViewFragment>().single()
        val webView = checkout.binding.contentView
        webView.loadUrl(backend.url("/shop/de/checkout/success#loyalty-opt-in"))
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)

        // The opt-in dialog over the checkout, with the opt-in page in its own web view.
        settle { checkout.childFragmentManager.all().any { it is LoungeWebViewFragment && it.isResumed } }
        val dialog = checkout.childFragmentManager.findFragmentByTag("LoyaltyInfoDialogFragment")!!
        val page = dialog.childFragmentManager.fragments.filterIsInstance<LoungeWebViewFragment>().single()
        assertEquals(optIn, page.originalUrl)
        screen.pause().stop()
    }
}
