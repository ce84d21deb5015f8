package pdp.listeners

import app.di3.TestLoungeApp
import backend.ArticleRoutes
import backend.Backend
import de.fenrorel.lounge.pdp.ui.PdpHost
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 17: the product page says when the article arrives, from the delivery promise the backend gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class PdpDeliveryTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theProductPageShowsTheDaysTheArticleArrivesBetween() {
        ArticleRoutes.delivery(backend).days["SKU1"] = 3..5
        val page = PdpHost.open("SKU1")

        val from = LocalDate.now(ZoneOffset.UTC).plusDays(3)
        val to = LocalDate.now(ZoneOffset.UTC).plusDays(5)
        val format = DateTimeFormatter.ofPattern(if (from.year != to.year) "dd MMM yyyy" else "dd MMMM", Locale.GERMANY)
        assertEquals("${from.format(format)} - ${to.format(format)}", page.binding.deliveryText.text.toString())
    }
}
