package de.fenrorel.lounge.ui.account

import android.os.Looper
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.order.overview.OrderOverviewItemUiModel
import backend.AccountRoutes
import backend.Backend
import backend.OrderRoutes
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class OrderOverviewFragmentTest {
    private val backend = Backend().start()

    private var screen: ActivityController<TelveRiaActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun settle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** Job 33: the order overview lists the customer's orders; a period filter shows only that year's. */
    @Test
    fun theOverviewListsTheOrdersAndAPeriodFilterNarrowsThem() {
        val graph = appGraph()
        graph.signIn()
        // The account is known to the backend before the app calls it: a refused call would sign the user out.
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace").also { AccountRoutes.accounts(backend)[token] = it }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        kotlinx.coroutines.runBlocking { (graph.configService.get() as app.config.ConfigService).load(true) }
        OrderRoutes.orders(backend, account) += listOf(
            OrderRoutes.Order("1002", "2025-03-01T10:00:00Z", listOf(OrderRoutes.Article("A1", "Shirt"))),
            OrderRoutes.Order("1001", "2024-06-01T10:00:00Z", listOf(OrderRoutes.Article("B1", "Shoes"))),
        )
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().also { screen = it }.get()
        val fragment = OrderOverviewFragment()
        host.showFragment(fragment)
        val shown = { runCatching { fragment.presenter.currentOrderPage.orders.map { (it as OrderOverviewItemUiModel).orderNumber } }.getOrNull() }
        settle { shown() != null }
        assertEquals(listOf("1002", "1001"), shown())

        fragment.onFilterSelected(OrderFilterUiModel("2024", "2024-01-01", "2024-12-31"))
        settle { shown() == listOf("1001") }
        assertEquals(listOf("1001"), shown())
        assertEquals("2024", fragment.presenter.currentOrderPage.currentFilter!!.displayName)
    }
}
