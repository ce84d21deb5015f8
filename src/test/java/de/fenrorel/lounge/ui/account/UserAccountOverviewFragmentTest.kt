/*
 * Runs the home activity under Robolectric against a backend started for each test instance, with
 * the user signed in, a shop country saved, an account registered under the signed-in token and
 * one order stored for it. The test selects the account tab, waits until the Compose tree greets
 * the customer, then finds the orders entry by its text and click action and invokes that action
 * directly. settle drives the main looper while background work runs, nodes walks the view tree
 * into each Compose semantics tree, and shown flattens the resumed fragments with their children.
 */
package de.fenrorel.lounge.ui.account

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import backend.OrderRoutes
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.order.ui.overview.OrderOverviewVariantFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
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
class UserAccountOverviewFragmentTest {
    private val backend = Backend().start()
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        // The activity goes through pause, stop and destroy first, then the looper runs whatever
        // teardown posted, and the backend stops last.
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Up to 300 rounds, each moving the main looper's clock 50 ms (15 s of looper time in all) and
     * sleeping 20 ms so other threads can progress; on timeout it returns quietly and the
     * following assertion reports the failure.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** The fragments that the home shell's tabs show, their children included. */
    private fun FragmentManager.shown(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.shown() }.filter { it.isResumed }

    /** The texts of the Compose nodes under view, and their click actions. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Several Text values are joined with a space; a node without Text gives null, which callers
     * treat as no match.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** The home shell's account tab greets the signed-in customer, and its orders entry opens the orders. */
    @Test
    fun theAccountTabGreetsTheCustomerAndOpensTheOrders() {
        val app = RuntimeEnvironment.getApplication()
        // A zero animator duration scale makes animations jump to their end instead of running
        // over looper time.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        // The backend's account map is keyed by this token, so account calls made with the
        // signed-in token find Ada.
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace").also { AccountRoutes.accounts(backend)[token] = it }
        OrderRoutes.orders(backend, account) += OrderRoutes.Order("1002", "2025-03-01T10:00:00Z", listOf(OrderRoutes.Article("A1", "Shirt")))
        // Keeping the controller lets stop() tear the activity down even when an assertion fails.
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        // The greeting shows only after the account loads asynchronously, so the test polls until
        // some node's text contains the first name.
        settle { nodes(home.window.decorView).any { it.text()?.contains("Ada") == true } }
        val texts = nodes(home.window.decorView).mapNotNull { it.text() }
        // The message lists every text found, so a failure shows what the tab rendered.
        assertTrue(texts.toString(), texts.any { it.contains("Ada") })

        val orders = home.getString(R.string.account_orders_entry)
        // first throws when no node has exactly the entry's text with a click action; requiring
        // OnClick skips a same-text node that cannot be clicked.
        nodes(home.window.decorView).first { it.text() == orders && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { home.supportFragmentManager.shown().any { it is OrderOverviewFragment || it is OrderOverviewVariantFragment } }
        // The message lists the resumed fragments; either orders fragment class passes.
        assertTrue(home.supportFragmentManager.shown().toString(),
            home.supportFragmentManager.shown().any { it is OrderOverviewFragment || it is OrderOverviewVariantFragment })
    }
}
