package de.fenrorel.lounge.loyalty.ui.loyaltyinfo

import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.config.ConfigHolder
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import backend.ConfigRoutes
import composition.tap
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class LoyaltyOptInFromCheckoutTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** The checkout's success page that asks for the loyalty opt-in opens the opt-in dialog with the backend's opt-in page. */
    @Test
    fun theCheckoutSuccessPageOpensTheOptInDialog() {
        val (screen, dialog) = openOptInDialog(backend)
        val page = dialog.childFragmentManager.fragments.filterIsInstance<LoungeWebViewFragment>().single()
        assertEquals(backend.url("/shop/de/loyalty/opt-in"), page.originalUrl)
        // The checkout's web view, on the backend's page, stays open.
        assertFalse(screen.get().isFinishing)
        screen.pause().stop()
    }
}

/** With the backend down: the opt-in dialog's failed profile refresh shows the error view with retry alone; once the backend answers, a finger's tap on retry refreshes the profile and the error view goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class LoyaltyOptInRetryFromCheckoutTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aFailedProfileRefreshShowsRetryWhichLoadsTheProfile() {
        val (screen, dialog) = openOptInDialog(backend) { backend.unreachable = true }
        val errorView = dialog.requireView().findViewById<ErrorView>(R.id.error_view)
        settle { errorView.isShown }
        val buttons = listOf(R.id.error_home_button, R.id.error_retry_button, R.id.error_custom_button).map { errorView.findViewById<Button>(it) }
        assertEquals(listOf(buttons[1]), buttons.filter { it.isShown })
        assertEquals(dialog.getString(R.string.general_error_button_type_retry), buttons[1].text.toString())
        backend.unreachable = false
        tap(buttons[1])
        settle { appGraph().customerProfileStorage().getCustomerProfile() != null }
        assertNotNull(appGraph().customerProfileStorage().getCustomerProfile())
        assertFalse(errorView.isShown)
        screen.pause().stop()
    }
}

private fun settle(until: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (until()) return
        Thread.sleep(20)
    }
}

private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/**
 * The checkout's web-view screen, as the cart's checkout button opens it, for a signed-in user with the loyalty opt-in
 * configured; before() runs as the checkout ends on its success page that asks for the opt-in. Gives the screen and the
 * opt-in dialog over the checkout, once the dialog's page is shown.
 */
private fun openOptInDialog(backend: Backend, before: () -> Unit = {}): Pair<ActivityController<LoungeWebViewActivity>, Fragment> {
    val graph = appGraph()
    graph.signIn()
    graph.createAppSettingsRepository().saveCountryCode(17, "DE")
    // The account is known to the backend, whose profile the dialog refreshes.
    val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
    AccountRoutes.accounts(backend)[token] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
    ConfigRoutes.config(backend).featureConfigs = mapOf(
        "loyalty" to mapOf("loyalty_enabled" to true, "loyalty_opt_in_modal_url" to backend.url("/shop/de/loyalty/opt-in"), "loyalty_membership" to backend.url("/shop/de/loyalty"))
    )
    runBlocking { (graph.configService.get() as ConfigService).load(true) }
    val checkoutUrl = (graph.configHolderProvider.get() as ConfigHolder).getConfig().checkout!!
    val context = RuntimeEnvironment.getApplication()
    val screen = Robolectric.buildActivity(
        LoungeWebViewActivity::class.java, LoungeWebViewActivity.createIntent(context, Uri.parse(checkoutUrl), false)
    ).setup()
    shadowOf(Looper.getMainLooper()).idle()
    val checkout = screen.get().supportFragmentManager.fragments.filterIsInstance<LoungeWebViewFragment>().single()
    val webView = checkout.binding.contentView
    before()
    webView.loadUrl(backend.url("/shop/de/checkout/success#loyalty-opt-in"))
    shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
    settle { checkout.childFragmentManager.all().any { it is LoungeWebViewFragment && it.isResumed } }
    return screen to checkout.childFragmentManager.findFragmentByTag("LoyaltyInfoDialogFragment")!!
}
