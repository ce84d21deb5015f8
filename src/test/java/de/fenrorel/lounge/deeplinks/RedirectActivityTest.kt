package de.fenrorel.lounge.deeplinks

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import composition.tap
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.cart.notification.CartNotificationActivity
import de.fenrorel.lounge.cart.ui.CartActivity
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import app.dorriria.ErrorDialogFragment
import de.fenrorel.lounge.ui.account.OrderOverviewFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class RedirectActivityTest {
    private val backend = Backend().start()
    private val screens = mutableListOf<ActivityController<SolnoMexActivity>>()

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /** The screen the redirect opens for a link that it is started with, as the system resolves the link by the manifest. */
    private fun open(link: String): Pair<RedirectActivity, Intent> {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(RedirectActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, view).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return redirect to shadowOf(redirect).nextStartedActivity
    }

    /** The home shell as the redirect starts it for a link (a new task: the shell is created with the link). */
    private fun home(link: String): SolnoMexActivity {
        val (redirect, intent) = open(link)
        assertTrue(redirect.isFinishing)
        assertEquals(SolnoMexActivity::class.java.name, intent.component!!.className)
        assertEquals(link, intent.data.toString())
        return Robolectric.buildActivity(SolnoMexActivity::class.java, intent).setup().also { screens += it }.get()
    }

    /** Runs the main looper while the loads run on their threads, until found gives a value (at most 30 s). */
    private fun <T : Any> await(found: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * App links (zlounge://) and shop links (https) reach the screens they name: the notification settings from the
     * redirect itself; home, a category tab, an upcoming campaign (in the tab shown), a campaign, a category catalog, a brand's catalog, a product, the orders and the cart through the home shell.
     */
    @Test
    fun linksReachTheScreensTheyName() {
        val graph = appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        // The backend knows the customer (a refused call would sign the user out); notifications are allowed.
        AccountRoutes.accounts(backend)[(graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!] =
            AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val (settingsRedirect, settings) = open("zlounge://settings/notifications")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertTrue(settingsRedirect.isFinishing)

        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val shop = "https://www.shop-de.example"
        await { home("zlounge://home").tabFragmentController.getCurrentFragment() as? SolnoMexFragment }

        // A category tab's shop link names the tab by its slug and comes before the tabs have loaded: the men's tab (id 3)
        // shows once they are.
        val men = home("$shop/event/men")
        await { (men.tabFragmentController.getCurrentFragment() as? SolnoMexFragment)?.currentTabTag?.takeIf { it == "3" } }

        // An upcoming campaign's link, also before the tabs have loaded, is looked for in the tab shown first once its list is in:
        // the main tab doesn't hold the women's upcoming-2, so the tab shows its error sheet.
        val upcoming = home("$shop/?upcomingCampaign=upcoming-2")
        val sheet = await {
            val feed = upcoming.tabFragmentController.getCurrentFragment() as? SolnoMexFragment
            val tab = feed?.childFragmentManager?.fragments?.filterIsInstance<CategoryTabFragment>()?.firstOrNull()
            tab?.childFragmentManager?.fragments?.filterIsInstance<ErrorDialogFragment>()?.firstOrNull()?.view?.takeIf { it.height > 0 }
        }
        // The sheet reads from its drag handle down: its two texts, then its button, which says where it leads; a finger on it opens home.
        val drawn = listOf(R.id.dorri_ria_binding_factory_054e, R.id.dorri_ria_binding_factory_title, R.id.dorri_ria_binding_factory_subtitle, R.id.button_3)
            .map { sheet.findViewById<View>(it) }
        val tops = drawn.map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue(drawn.all { it.isShown && it.height > 0 } && tops == tops.sorted().distinct())
        val button = drawn.last() as TextView
        assertEquals(upcoming.getString(R.string.compose_common_error_dialog_home), button.text.toString())
        tap(button)
        val link = await { shadowOf(upcoming).nextStartedActivity }.data!!
        assertEquals("home" to SolnoMexActivity::class.java.name, link.host to open(link.toString()).second.component!!.className)

        val campaign = home("$shop/campaigns/open-1")
        assertEquals("catalog_open-1", await { campaign.tabFragmentController.getCurrentFragment() as? CatalogFragment }.tag)

        val category = home("zlounge://catalog/ccf/shoes")
        assertEquals("catalog_cross_campaign", await { category.tabFragmentController.getCurrentFragment() as? CatalogFragment }.tag)

        // A brand's app link opens the brand's catalog, as the same link does inside the app.
        val brand = home("zlounge://brandcatalog/Adeno/brandCode/ad")
        assertTrue(await { brand.tabFragmentController.getCurrentFragment() as? CatalogFragment }.isBrandCatalog())

        val product = home("$shop/campaigns/open-1/articles/SKU1")
        val page = await { product.supportFragmentManager.fragments.filterIsInstance<PdpFragment>().firstOrNull() }
        assertEquals("SKU1" to "open-1", page.navigationParams.sku to page.navigationParams.campaignId)

        val orders = home("zlounge://orders/o9")
        await { orders.supportFragmentManager.fragments.filterIsInstance<OrderOverviewFragment>().firstOrNull() }

        // The reservation notice's link: the cart opens with it and shows the notice of its stage.
        val bag = home("zlounge://cart?cartEvent=CartFirstNotificationDue")
        val cart = await { generateSequence { shadowOf(bag).nextStartedActivity }.firstOrNull { it.component?.className == CartActivity::class.java.name } }
        val cartScreen = Robolectric.buildActivity(CartActivity::class.java, cart).setup().get()
        assertEquals(CartNotificationActivity::class.java.name, shadowOf(cartScreen).nextStartedActivity.component!!.className)
        // A stage that the notice has none of (the link builder's CartExpired) opens the cart alone.
        val expired = home("zlounge://cart?cartEvent=CartExpired")
        val expiredCart = await { generateSequence { shadowOf(expired).nextStartedActivity }.firstOrNull { it.component?.className == CartActivity::class.java.name } }
        assertEquals(null, shadowOf(Robolectric.buildActivity(CartActivity::class.java, expiredCart).setup().get()).nextStartedActivity)
    }
}
