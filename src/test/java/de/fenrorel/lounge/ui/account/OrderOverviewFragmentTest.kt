/*
 * Exercises the order overview reached from the account tab: listing and year filtering, the
 * reservation button, leaving through the toolbar, paging by scrolling, and the variant overview
 * that an A/B setting selects. Every test starts with start(), which signs in, registers the
 * account on the fake backend and hands back an activity controller that is not yet set up. Orders
 * and config are put on the backend before setup() runs. openOrders selects the account tab, taps
 * the orders row found among the Compose nodes and returns the resumed overview. The qualifiers
 * fix the screen size, so the checks on drawn rows see one geometry.
 */
package de.fenrorel.lounge.ui.account

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.config2.ConfigoRepository
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import backend.ConfigRoutes
import app.order.overview.OrderOverviewItemUiModel
import backend.OrderRoutes
import composition.dragUp
import composition.picture
import composition.tap
import de.fenrorel.lounge.cart.ui.CartActivity
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.order.ui.overview.OrderOverviewVariantFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class OrderOverviewFragmentTest {
    /**
     * Created per test instance and stopped after the activity in stop().
     */
    private val backend = Backend().start()
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        // Takes the activity down when one was built.
        screen?.pause()?.stop()?.destroy()
        // Drains posted work while the backend still runs.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * At most 300 rounds of 50 ms looper time plus a 20 ms sleep. It returns silently on timeout.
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
     * Gives null for textless nodes, so they never match.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** The account tab's orders entry, tapped from the home shell: the order overview that it opens. */
    private fun openOrders(home: SolnoMexActivity): OrderOverviewFragment {
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        val entry = home.getString(R.string.account_orders_entry)
        // Re-queried on each call, since the row appears only after the tab composes.
        val row = { nodes(home.window.decorView).firstOrNull { it.text() == entry && SemanticsActions.OnClick in it.config } }
        settle { row() != null }
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for the plain overview; the variant test below does not use this helper for that
        // reason.
        settle { home.supportFragmentManager.shown().any { it is OrderOverviewFragment } }
        // Throws if the overview never came up.
        return home.supportFragmentManager.shown().filterIsInstance<OrderOverviewFragment>().first()
    }

    /**
     * The controller returned is built but not set up, so each test can fill the backend first.
     * screen is assigned at once for teardown.
     */
    private fun start(): Pair<AccountRoutes.Account, ActivityController<SolnoMexActivity>> {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        // The account is known to the backend before the app calls it: a refused call would sign the user out.
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace").also { AccountRoutes.accounts(backend)[token] = it }
        return account to Robolectric.buildActivity(SolnoMexActivity::class.java).also { screen = it }
    }

    /** The account tab's orders entry lists the customer's orders; a period filter shows only that year's. */
    @Test
    fun theOverviewListsTheOrdersAndAPeriodFilterNarrowsThem() {
        val (account, controller) = start()
        OrderRoutes.orders(backend, account) += listOf(
            OrderRoutes.Order("1002", "2025-03-01T10:00:00Z", listOf(OrderRoutes.Article("A1", "Shirt"))),
            OrderRoutes.Order("1001", "2024-06-01T10:00:00Z", listOf(OrderRoutes.Article("B1", "Shoes"))),
        )
        val fragment = openOrders(controller.setup().get())
        // Reads the presenter's current page. runCatching yields null while no page is loaded or
        // while an item is not an OrderOverviewItemUiModel.
        val shown = { runCatching { fragment.presenter.currentOrderPage.orders.map { (it as OrderOverviewItemUiModel).orderNumber } }.getOrNull() }
        settle { shown() != null }
        // Both orders, in the order the backend holds them.
        assertEquals(listOf("1002", "1001"), shown())
        // Above the year chips, the reservation button, worded, opens the cart.
        val reservation = fragment.binding.orderOverviewFilter.reservationButton
        // The button's text must equal its string resource.
        assertEquals(fragment.getString(R.string.order_overview_reservation_button), reservation.text.toString())
        picture(reservation, "orders")
        tap(reservation)
        // The next started activity must be the cart.
        assertEquals(CartActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component?.className)

        // Applies the filter through the fragment's handler instead of a chip tap; the filter
        // spans one year.
        fragment.onFilterSelected(OrderFilterUiModel("2024", "2024-01-01", "2024-12-31"))
        // Waits until the reloaded page holds only the older order.
        settle { shown() == listOf("1001") }
        assertEquals(listOf("1001"), shown())
        // The presenter keeps the chosen filter on its current page.
        assertEquals("2024", fragment.presenter.currentOrderPage.currentFilter!!.displayName)

        // The toolbar's back button leaves the overview.
        val toolbar = fragment.toolbarController.requireToolbar()
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        // The first ImageButton among the toolbar's children is taken as the navigation button.
        // Leaving makes the overview stop being resumed.
        settle { !fragment.isResumed }
        assertFalse(fragment.isResumed)
    }

    /** Scrolled down, the overview loads the older orders of the next page and lists them below the ones it shows. */
    @Test
    fun scrollingDownListsTheNextPageBelowTheOrdersShown() {
        val (account, controller) = start()
        // Newest first, 1012 down to 1001: two more than a page holds.
        val numbers = (12 downTo 1).map { "10%02d".format(it) }
        // Index i makes each order's day one earlier than the order before, so dates and numbers
        // both run newest first.
        OrderRoutes.orders(backend, account) += numbers.mapIndexed { i, number ->
            OrderRoutes.Order(number, "2025-01-%02dT10:00:00Z".format(20 - i), listOf(OrderRoutes.Article("A$i", "Shirt")))
        }
        val fragment = openOrders(controller.setup().get())
        val list = fragment.binding.orderOverviewRecyclerView
        // The order numbers that the list's rows draw, top to bottom.
        val drawn = {
            (0 until list.childCount).map(list::getChildAt).sortedBy { it.top }
                .mapNotNull { row -> row.findViewById<TextView?>(R.id.orderNumberText)?.takeIf { it.isShown && it.height > 0 }?.text?.toString() }
        }
        // drawn sorts rows by their top edge, because child order need not match screen order, and
        // keeps only shown number texts with a height.
        settle { drawn().isNotEmpty() }
        // At most 20 drags. return@repeat ends only the current round, so once the list cannot
        // scroll and no next page remains, the remaining rounds skip as well.
        repeat(20) {
            if (!list.canScrollVertically(1) && fragment.presenter.currentOrderPage.nextPage == null) return@repeat
            dragUp(list)
            // After a drag, waits until more content has arrived below or no page is left to load.
            settle { list.canScrollVertically(1) || fragment.presenter.currentOrderPage.nextPage == null }
        }
        // Waits until the list rests at its bottom.
        settle { !list.canScrollVertically(1) }
        // If, say, five rows are drawn at the end, they must be "1005" down to "1001": the last
        // numbers in newest-first order, showing that the older page landed below and the list
        // reached the oldest order.
        assertEquals(numbers.takeLast(drawn().size), drawn())
    }

    /** With order tracking on, the orders entry opens the variant overview; a period chosen there leaves no progress drawn. */
    @Test
    fun aPeriodChosenOnTheVariantOverviewLeavesNoProgressDrawn() {
        // The backend config carries an A/B test with a forced assignment of "on".
        ConfigRoutes.config(backend).abTests = mapOf("order_tracking_improvement" to mapOf("name" to "Order tracking", "project_id" to "p",
            "assignment_type" to "CLIENT_ID", "control_assignment" to "off", "variant_b_assignment" to "on", "forced_assignment" to "on"))
        val (_, controller) = start()
        // Loads the repository from the backend before setup(), so the config is in place before
        // the activity is built.
        runBlocking { (appGraph().configoRepository.get() as ConfigoRepository).load(true) }
        val home = controller.setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        val entry = home.getString(R.string.account_orders_entry)
        // openOrders waits for OrderOverviewFragment, so its steps are spelled out here to wait
        // for the variant instead.
        val row = { nodes(home.window.decorView).firstOrNull { it.text() == entry && SemanticsActions.OnClick in it.config } }
        settle { row() != null }
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val variant = { home.supportFragmentManager.shown().filterIsInstance<OrderOverviewVariantFragment>().firstOrNull() }
        // Any node carrying progress-bar range info counts as drawn progress.
        val progress = { nodes(home.window.decorView).any { SemanticsProperties.ProgressBarRangeInfo in it.config } }
        // Waits until the variant is resumed and its first load shows no progress.
        settle { variant() != null && !progress() }
        assertFalse(progress())

        // Applies a one-year filter through the variant's handler.
        variant()!!.onFilterSelected(OrderFilterUiModel("2024", "2024-01-01", "2024-12-31"))
        // A fixed 500 ms of looper time instead of settle: settle would return at once while no
        // progress is drawn, before the filter's work had run.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // No progress may remain after the filtered load.
        assertFalse(progress())
    }
}
