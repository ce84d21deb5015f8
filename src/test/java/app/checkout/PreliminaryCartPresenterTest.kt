package app.checkout

import android.os.Looper
import app.cart3.CartManager
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import backend.CheckoutRoutes
import composition.bannersOn
import composition.clickableWith
import composition.tap
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * A checkout left pending is offered when the app opens; its dialog cancels it or, already paid, opens the shop's
 * page that says so (paying another way: CheckoutWebViewTest). One test a class (each class runs in a JVM of its own):
 * the home's view model did not always run its loads in a second app of the same JVM.
 */
abstract class PreliminaryCartCase {

    protected val backend = Backend().start()
    protected val app = appGraph()
    protected lateinit var home: SolnoMexActivity

    @After
    fun stop() = backend.stop()

    protected fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The banners that reach the home shell's page, from its start on. */
    protected lateinit var banners: List<String>

    protected fun bannerShows(message: String) = message in banners

    /** Signed in with an article in the cart, the checkout page left unpaid; the app opens on its home shell. */
    protected fun openWithPendingCheckout(): PreliminaryCartDialogFragment {
        app.signIn()
        app.createAppSettingsRepository().saveCountryCode(17, "DE")
        runBlocking { (app.configService.get() as ConfigService).load(true) }
        ArticleRoutes.stock(backend).units["SKU1-S"] = 1
        CartRoutes.cart(backend).apply { units["SKU1-S"] = 1; reserve() }
        app.createCartUseCase().reloadCart().blockingGet()
        OkHttpClient().newCall(Request.Builder().url(backend.url("/shop/de/checkout")).build()).execute().close()
        ShadowChoreographer.setPaused(true)
        home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        banners = bannersOn(home.findViewById(android.R.id.content))
        var dialog: PreliminaryCartDialogFragment? = null
        settle {
            val feed = home.tabFragmentController.getCurrentFragment() as SolnoMexFragment
            dialog = feed.childFragmentManager.fragments.filterIsInstance<PreliminaryCartDialogFragment>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        assertEquals(CheckoutRoutes.checkout(backend).sessions.single().id, dialog!!.cartModel.checkoutSessionId)
        return dialog!!
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class PreliminaryCartPresenterTest : PreliminaryCartCase() {

    @Test
    fun cancellingThePendingCheckoutCancelsItsPaymentAndClearsTheCart() {
        val dialog = openWithPendingCheckout()
        val message = dialog.presenter.resourceProvider.getString(R.string.preliminary_cart_cancellation_success)

        MultiLambda(0, dialog).invoke(CancelOrder.INSTANCE)
        settle { bannerShows(message) }

        assertTrue(bannerShows(message))
        assertEquals("CANCEL", CheckoutRoutes.checkout(backend).sessions.single().status)
        assertEquals(null, (app.cartManagerProvider.get() as CartManager).cartDetails)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class PreliminaryCartCancelFailureTest : PreliminaryCartCase() {

    @Test
    fun aCancellationThatFailsShowsAnErrorAndKeepsTheCart() {
        val dialog = openWithPendingCheckout()
        val message = dialog.presenter.resourceProvider.getString(R.string.action_error_generic)
        // Paid meanwhile in another window: the service no longer holds the session as pending.
        CheckoutRoutes.checkout(backend).sessions.single().status = "PAID"

        MultiLambda(0, dialog).invoke(CancelOrder.INSTANCE)
        settle { bannerShows(message) }

        assertTrue(bannerShows(message))
        assertTrue((app.cartManagerProvider.get() as CartManager).cartDetails != null)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class PreliminaryCartAlreadyPaidTest : PreliminaryCartCase() {

    @Test
    fun alreadyPaidOpensTheShopsSuccessPageWhichPaysThePendingSessionAndEmptiesTheCart() {
        val dialog = openWithPendingCheckout()
        val root = dialog.requireView()
        val alreadyPaid = dialog.getString(AlreadyPaidOrder.INSTANCE.labelRes)
        settle { clickableWith(root, alreadyPaid) != null }
        clickableWith(root, alreadyPaid)!!.tap(root)
        settle { home.supportFragmentManager.fragments.any { it is LoungeWebViewFragment } }
        val webView = home.supportFragmentManager.fragments.filterIsInstance<LoungeWebViewFragment>().single().binding.contentView
        val url = dialog.webViewLinksProvider.getConfig().checkout + "callback/success?retry=true"
        settle { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // The page as the web view gets it: the thank-you for the pending session, now paid, the cart emptied; then none is pending.
        fun page() = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code to it.body!!.string() }
        assertEquals(200 to "<html><body><p>Thank you for your order cs-1.</p></body></html>", page())
        assertEquals("PAID", CheckoutRoutes.checkout(backend).sessions.single().status)
        assertTrue(CartRoutes.cart(backend).units.isEmpty())
        assertTrue(page().second.contains("No pending checkout."))
    }
}
