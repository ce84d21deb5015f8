package pdp.listeners

import androidx.lifecycle.ViewModelProvider
import app.catalog.uimodel.Product
import app.di3.TestLoungeApp
import backend.ArticleRoutes
import backend.Backend
import backend.CatalogRoutes
import composition.drawnTexts
import composition.picture
import composition.tap
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpHost
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the start: an article's link opens its product page in the home shell, which shows what the backend holds of it, when it arrives, its similar articles and a way to its size guide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class PdpPresenterTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theProductPageShowsTheArticlesBrandNamePricesSizesDeliveryAndSections() {
        val article = CatalogRoutes.catalog(backend).articles.first { it.sku == "SKU1" }
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU1-XS" to 0, "SKU1-S" to 2, "SKU1-L" to 1, "SKU1-XL" to 5))
        ArticleRoutes.delivery(backend).days["SKU1"] = 3..5
        val page = PdpHost.open("SKU1")
        picture(page.requireView(), "product-page")

        assertEquals(article.brandName, page.binding.brandText.text.toString())
        assertEquals("${article.name} - ${article.name.substringBefore(' ')} - ${article.color}", page.binding.titleText.text.toString())
        assertEquals("19,35\u00a0€", page.binding.salePriceText.text.toString())
        assertTrue(page.binding.originalPriceText.text.toString(), page.binding.originalPriceText.text.contains("21,50\u00a0€"))
        // When it arrives, from the delivery promise.
        val from = LocalDate.now(ZoneOffset.UTC).plusDays(3)
        val to = LocalDate.now(ZoneOffset.UTC).plusDays(5)
        val format = DateTimeFormatter.ofPattern(if (from.year != to.year) "dd MMM yyyy" else "dd MMMM", Locale.GERMANY)
        assertEquals("${from.format(format)} - ${to.format(format)}", page.binding.deliveryText.text.toString())
        // The campaign's countdown reads in days, hours and minutes.
        assertEquals("1d  23h  59m", page.binding.countdownTimer.formatDuration(TimeUnit.DAYS.toMillis(2) - 1))
        val model = page.presenter.viewState.viewModel!!
        // The page scrolled to its details (as a finger does), a tap on the size guide opens the article's size guide, under the
        // shop's web address, in the web view.
        page.binding.pdpScrollView.scrollTo(0, page.binding.infoContainer.top)
        tap(page.binding.sizeGuideText)
        PdpHost.settle { shadowOf(page.requireActivity()).peekNextStartedActivity() != null }
        val guide = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(LoungeWebViewActivity::class.java.name, guide.component?.className)
        assertEquals(backend.url("/shop/de/sizeguide/SKU1"), guide.dataString)
        // The web view opened with it stays open and loads the guide.
        val web = Robolectric.buildActivity(LoungeWebViewActivity::class.java, guide).setup().get()
        val webView = (web.getCurrentFragment() as LoungeWebViewFragment).binding.contentView
        PdpHost.settle { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(false to guide.dataString, web.isFinishing to shadowOf(webView).lastLoadedUrl)
        // The sizes in stock; the sold-out one is left out.
        assertEquals("S, L, XL", model.simplesSizeAvailability)
        // The detail sections from the backend, under the app's headlines.
        val context = page.requireContext()
        assertEquals(listOf(context.getString(R.string.pdp_description_headline_details), article.name.substringBefore(' '), "Colour: ${article.color}",
            "", context.getString(R.string.pdp_description_headline_measures), "XS / S / L / XL"), page.binding.detailsText.text.lines())
        // The carousel lists the campaign's similar articles (its colour or its kind), nearest price first.
        val carousel = ViewModelProvider(page)[SimilarArticlesCarouselViewModel::class.java]
        PdpHost.settle { carousel.uiState.value.uiModel != null }
        assertEquals(listOf("SKU0", "SKU9", "SKU8"), carousel.uiState.value.uiModel!!.articles.take(3).map { (it as Product).sku })
        // Its cards show each article's brand and price (formatted with its currency), and no picture's address.
        val first = carousel.uiState.value.uiModel!!.articles.first() as Product
        PdpHost.settle { first.salePrice!! in drawnTexts(page.binding.recommendedArticlesCarousel) }
        val cards = drawnTexts(page.binding.recommendedArticlesCarousel)
        assertTrue(cards.toString(), first.brandName!! in cards && first.salePrice!! in cards && cards.none { "/media/" in it })
    }
}
