package de.fenrorel.lounge.ui.account

import android.content.Intent
import android.os.Looper
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import backend.OrderRoutes
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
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
class OrderDetailsFragmentTest {
    private val backend = Backend().start()

    private var screen: ActivityController<TelveRiaActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun settle(until: () -> Boolean) {
        repeat(200) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Job 33: an order's details show, its return label opens as a PDF, and one of its articles is cancelled. */
    @Test
    fun theDetailsShowTheReturnLabelOpensAndAnArticleIsCancelled() {
        val graph = appGraph()
        graph.signIn()
        // The account is known to the backend before the app calls it: a refused call would sign the user out.
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace").also { AccountRoutes.accounts(backend)[token] = it }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        kotlinx.coroutines.runBlocking { (graph.configService.get() as app.config.ConfigService).load(true) }
        val order = OrderRoutes.Order("1001", "2025-03-01T10:00:00Z", listOf(OrderRoutes.Article("A1", "Shirt"), OrderRoutes.Article("A2", "Shoes")))
        order.returnLabel = "%PDF-1.4 label 1001".toByteArray()
        OrderRoutes.orders(backend, account) += order
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().also { screen = it }.get()
        val details = OrderDetailsFragment.newInstance("1001", "DE")
        host.showFragment(details)
        settle { runCatching { details.binding.filters.fourthView.text.toString() }.getOrNull() == "1001" }
        assertEquals(details.binding.errorView.text.toString(), "1001", details.binding.filters.fourthView.text.toString())

        // The return label is downloaded and handed to a PDF viewer.
        details.binding.labelButton.performClick()
        var chooser: Intent? = null
        settle { chooser = shadowOf(host).nextStartedActivity; chooser != null }
        val viewer = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", viewer.type)
        assertEquals("%PDF-1.4 label 1001", host.contentResolver.openInputStream(viewer.data!!)!!.reader().readText())

        // The cancellation screen: the first article, given a reason as the reason sheet does, is cancelled; the other stays.
        details.binding.refresh.contentView.performClick()
        settle { host.getCurrentFragment() is OrderCancellationFragment }
        val cancellation = host.getCurrentFragment() as OrderCancellationFragment
        cancellation.cancellationAdapter.items[0] = cancellation.cancellationAdapter.items[0].copy(isSelected = true,
            cancellationReasonUiModel = app.order.overview.OrderCancellationReasonUiModel("2", "Too slow"))
        cancellation.cancelSelectedArticles()
        settle { order.articles[0].state != "INITIAL" }
        assertEquals(listOf("CANCELLED_BY_CUSTOMER" to false, "INITIAL" to true), order.articles.map { it.state to it.cancellable })
    }
}
