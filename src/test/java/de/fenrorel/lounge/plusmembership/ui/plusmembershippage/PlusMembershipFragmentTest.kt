package de.fenrorel.lounge.plusmembership.ui.plusmembershippage

import android.Manifest
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigService
import app.customer.sync.FirebaseEventTracker
import app.customer.sync.ScreenViewEvent
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import backend.ConfigRoutes
import backend.PlusRoutes
import composition.tap
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.deeplinks.RedirectActivity
import listadapter.ItemsAdapter
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.tracking.ga.ScreenNames
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import uimodels.BenefitItem
import uimodels.MembershipHeaderItem
import uimodels.MembershipStatusItem

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class PlusMembershipFragmentTest {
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

    private fun FragmentManager.page(): PlusMembershipFragment? = fragments.firstNotNullOfOrNull {
        it as? PlusMembershipFragment ?: it.childFragmentManager.page()
    }

    /**
     * A plus membership link, through the redirect that the manifest gives links, opens the membership page on the account tab, with the plus service's content;
     * its screen view goes on the app's tracking bus to the analytics tracker, which holds it until consent is given.
     */
    @Test
    fun aPlusMembershipLinkShowsTheMembershipPage() {
        val graph = appGraph()
        graph.signIn()
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        AccountRoutes.accounts(backend)[token] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        ConfigRoutes.config(backend).featureConfigs = mapOf("tracking" to mapOf("ga4_webview_tracker_enabled" to true))
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        PlusRoutes.plus(backend).apply {
            title = "Lounge Plus"
            benefits += PlusRoutes.Benefit("Early access", "Shop campaigns a day early")
            benefits += PlusRoutes.Benefit("Free delivery", "On every order")
            statusTitle = "Not a member yet"
        }
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(SolnoMexActivity::class.java).setup()
        val home = controller.get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

        // The link through the manifest's link entry: the redirect resolves it and hands it to the running shell (paused, the new
        // intent, resumed), once notifications are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zlounge://plus_membership")).addCategory(Intent.CATEGORY_BROWSABLE)
        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().newIntent(shadowOf(redirect).nextStartedActivity).resume()
        val shown = {
            home.supportFragmentManager.page()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.let { (it.adapter as ItemsAdapter).currentList }.orEmpty()
        }
        settle { shown().isNotEmpty() }
        val rows = shown()
        assertEquals("Lounge Plus", (rows.first() as MembershipHeaderItem).title)
        assertEquals("Early access", (rows.first() as MembershipHeaderItem).benefit!!.title)
        assertEquals(listOf("Free delivery"), rows.filterIsInstance<BenefitItem>().map { it.title })
        assertEquals("Not a member yet", (rows.last() as MembershipStatusItem).title)
        // The header row draws the first benefit under the page's title, as a benefit row draws one.
        val list = home.supportFragmentManager.page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        settle { list.findViewHolderForAdapterPosition(0) != null }
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals(listOf("Lounge Plus", "Early access", "Shop campaigns a day early"),
            header.children.filterIsInstance<TextView>().filter { it.isShown && it.height > 0 }.map { it.text.toString() }.toList())
        // The page lies over the account tab and hides it; a finger on its toolbar's back leaves it.
        val page = home.supportFragmentManager.page()!!
        settle { page.requireView().width > 0 }
        assertEquals(PixelFormat.OPAQUE, page.requireView().background?.opacity)
        tap(page.requireView().findViewById<Toolbar>(R.id.plus_membership_toolbar).children.first { it is ImageButton })
        settle { home.supportFragmentManager.page() == null }
        assertEquals(null, home.supportFragmentManager.page())
        // The bus delivers on the single scheduler; a task queued after the events runs after them.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()
        val tracker = graph.firebaseEventTracker.get() as FirebaseEventTracker
        assertTrue(ScreenNames.PLUS_MEMBERSHIP_PAGE in tracker.pendingEvents.filterIsInstance<ScreenViewEvent>().map { it.getScreenName() })
        // One visit is one screen view.
        assertEquals(1, tracker.pendingEvents.filterIsInstance<ScreenViewEvent>().count { it.getScreenName() == ScreenNames.PLUS_MEMBERSHIP_PAGE })
        controller.pause().stop().destroy()
    }
}
