/*
 * Follows an order from the account tab into its details and checks three things there. The order
 * number and an article's size are shown, the return label is fetched and offered to a PDF viewer,
 * and cancelling one article reaches the backend. start() signs in, registers an account and
 * returns an activity controller that is not yet set up, so the test can put the order on the
 * backend before the activity starts. openOrders selects the account tab, taps the orders row and
 * returns the overview, whose list row leads to the details. Each step waits with settle and reads
 * the backend's order objects directly.
 */
package de.fenrorel.lounge.ui.account

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import app.order.ui.OrderViewHolder
import backend.AccountRoutes
import backend.Backend
import backend.OrderRoutes
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
class OrderDetailsFragmentTest {
    /**
     * One backend per test instance, stopped last in teardown.
     */
    private val backend = Backend().start()
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        // Destroys the activity when one was built; the null check covers tests that failed
        // earlier.
        screen?.pause()?.stop()?.destroy()
        // Drains the main looper before the backend stops, so pending work still gets answers.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Polls up to 300 times, 50 ms of looper time each, and returns without failing when the
     * condition never holds.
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
     * Joined text of a node, or null when it has none.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** The account tab's orders entry, tapped from the home shell: the order overview that it opens. */
    private fun openOrders(home: SolnoMexActivity): OrderOverviewFragment {
        // Switches the shell to the account tab, as a tap on the bottom navigation would.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        val entry = home.getString(R.string.account_orders_entry)
        // A lambda, so each call searches the current nodes; the row exists only once the tab has
        // composed.
        val row = { nodes(home.window.decorView).firstOrNull { it.text() == entry && SemanticsActions.OnClick in it.config } }
        settle { row() != null }
        // Runs the row's click action directly. The !! fails the test if the wait above timed out.
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the overview is resumed, since the tap opens it through a fragment
        // transaction.
        settle { home.supportFragmentManager.shown().any { it is OrderOverviewFragment } }
        // Throws NoSuchElementException if the overview never came up.
        return home.supportFragmentManager.shown().filterIsInstance<OrderOverviewFragment>().first()
    }

    /**
     * Returns the account together with an activity controller that is built but not set up.
     * screen is assigned at once, so teardown closes the activity even when a later step fails.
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

    /** An order opened from the account tab's orders shows its details, its return label opens as a PDF, and one of its articles is cancelled. */
    @Test
    fun theDetailsShowTheReturnLabelOpensAndAnArticleIsCancelled() {
        val (account, controller) = start()
        // Two articles, and only the first has a size, which the size check later finds.
        val order = OrderRoutes.Order("1001", "2025-03-01T10:00:00Z", listOf(OrderRoutes.Article("A1", "Shirt", size = "M"), OrderRoutes.Article("A2", "Shoes")))
        // These bytes are read back through the viewer's URI and compared as text.
        order.returnLabel = "%PDF-1.4 label 1001".toByteArray()
        OrderRoutes.orders(backend, account) += order
        val home = controller.setup().get()
        val overview = openOrders(home)
        // Sees only the rows attached to the recycler, each turned into its view holder.
        val list = { overview.binding.orderOverviewRecyclerView.let { r -> (0 until r.childCount).map { r.getChildViewHolder(r.getChildAt(it)) } } }
        // Waits until a row holds an order; holders of other types are skipped.
        settle { list().any { it is OrderViewHolder } }
        list().first { it is OrderViewHolder }.itemView.performClick()
        val opened = { home.supportFragmentManager.shown().filterIsInstance<OrderDetailsFragment>().firstOrNull() }
        // runCatching turns a missing fragment, or a binding read too early, into null. The loop
        // keeps waiting until the fourth filter view shows the order number.
        settle { runCatching { opened()!!.binding.filters.fourthView.text.toString() }.getOrNull() == "1001" }
        val details = opened()!!
        // If the number differs, the error view's text becomes the failure message.
        assertEquals(details.binding.errorView.text.toString(), "1001", details.binding.filters.fourthView.text.toString())
        // An article's row shows its size under the size label.
        val size = { details.view?.findViewById<TextView>(R.id.order_article_size)?.text?.toString() }
        // findViewById returns the first matching view, expected to be the first article's row,
        // the only one with a size.
        settle { size() == "M" }
        assertEquals("M", size())

        // The return label is downloaded and handed to a PDF viewer.
        details.binding.labelButton.performClick()
        var chooser: Intent? = null
        // Each round takes the next started activity, and the loop stops at the first one, which
        // is kept in chooser.
        settle { chooser = shadowOf(home).nextStartedActivity; chooser != null }
        // The started intent is a chooser that carries the viewer intent under EXTRA_INTENT.
        val viewer = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", viewer.type)
        // Reads the content behind the viewer's URI and compares it with the bytes given to the
        // backend's order.
        assertEquals("%PDF-1.4 label 1001", home.contentResolver.openInputStream(viewer.data!!)!!.reader().readText())

        // The cancellation screen: the first article, given a reason as the reason sheet does, is cancelled; the other stays.
        details.binding.refresh.contentView.performClick()
        // The cancellation screen opens through a fragment transaction, so the test waits until it
        // is resumed.
        settle { home.supportFragmentManager.shown().any { it is OrderCancellationFragment } }
        val cancellation = home.supportFragmentManager.shown().filterIsInstance<OrderCancellationFragment>().first()
        // Item 0 is swapped for a copy that is selected and carries a reason, matching what the
        // reason sheet leaves. The second item stays unselected.
        cancellation.cancellationAdapter.items[0] = cancellation.cancellationAdapter.items[0].copy(isSelected = true,
            cancellationReasonUiModel = app.order.overview.OrderCancellationReasonUiModel("2", "Too slow"))
        // Sends only the selected articles to the backend.
        cancellation.cancelSelectedArticles()
        // Waits until the backend has moved the first article out of its initial state.
        settle { order.articles[0].state != "INITIAL" }
        // The first article is cancelled by the customer and no longer cancellable; the second is
        // untouched and still cancellable.
        assertEquals(listOf("CANCELLED_BY_CUSTOMER" to false, "INITIAL" to true), order.articles.map { it.state to it.cancellable })
    }
}
