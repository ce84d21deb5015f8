/*
 * Opens a newsletter link through the redirect activity and checks that it signs the reader in and
 * lands on the orders. The backend maps the link's hash to an account with one order. The redirect
 * activity runs, the activity it starts is built from its recorded intent, and settle waits first
 * for the order overview to resume and then for its page to hold orders.
 */
package de.fenrorel.lounge.authentication.data

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.TestLoungeApp
import app.di3.appGraph
import backend.AccountRoutes
import backend.Backend
import backend.IdentityRoutes
import backend.OrderRoutes
import de.fenrorel.lounge.deeplinks.RedirectActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.ui.account.OrderOverviewFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class NewsletterLoginTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /**
     * Bounded wait: each of up to 300 rounds moves the looper 50 ms and sleeps 20 ms, and it
     * returns whether or not the condition ever held.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Resumed fragments at every depth; the filter runs after the children are added, so a resumed
     * child counts even under a parent that is not resumed.
     */
    private fun FragmentManager.shown(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.shown() }.filter { it.isResumed }

    /** A newsletter link to the orders, opened by the app's link handling, signs its reader in with the link's hash; home and the orders load, and no sign-in screen opens. */
    @Test
    fun aNewsletterLinkSignsItsReaderIn() {
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        // The shop's hash is Base64; the link carries it with '/', '+' and '=' as '_', '-' and ','.
        IdentityRoutes.newsletterHashes(backend)["ab/c+d=="] = account
        // One order for the account, so the page's count of 1 shows that it loaded this account's
        // orders.
        OrderRoutes.orders(backend, account) += OrderRoutes.Order("1001", "2024-06-01T10:00:00Z", listOf(OrderRoutes.Article("B1", "Shoes")))
        val graph = appGraph()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")

        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zlounge://orders?__newsletter=ab_c-d,,"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the next activity instead of starting it, so the home shell is built
        // from that recorded intent.
        val next = shadowOf(redirect).nextStartedActivity
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java, next).setup().get()
        settle { home.supportFragmentManager.shown().any { it is OrderOverviewFragment } }
        val orders = home.supportFragmentManager.shown().filterIsInstance<OrderOverviewFragment>().first()
        // runCatching turns a throw from a page that is not ready yet into false, so the wait goes
        // on.
        settle { runCatching { orders.presenter.currentOrderPage.orders.isNotEmpty() }.getOrDefault(false) }

        assertTrue((graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).hasTokens())
        assertEquals(1, orders.presenter.currentOrderPage.orders.size)
        // The home shell started no activity of its own, so no sign-in screen came up after the
        // link.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
