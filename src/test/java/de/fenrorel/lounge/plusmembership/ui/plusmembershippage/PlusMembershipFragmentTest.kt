package de.fenrorel.lounge.plusmembership.ui.plusmembershippage

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import backend.PlusRoutes
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import listadapter.ItemsAdapter
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import uimodels.BenefitItem
import uimodels.MembershipHeaderItem
import uimodels.MembershipStatusItem

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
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

    /** Job 40: a plus membership link opens the membership page on the account tab, with the plus service's content. */
    @Test
    fun aPlusMembershipLinkShowsTheMembershipPage() {
        val graph = appGraph()
        graph.signIn()
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        AccountRoutes.accounts(backend)[token] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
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

        // As the system delivers a link to the running shell: paused, the new intent, resumed.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zlounge://plus_membership"))).resume()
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
        controller.pause().stop().destroy()
    }
}
