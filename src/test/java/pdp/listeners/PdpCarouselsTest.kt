package pdp.listeners

import androidx.lifecycle.ViewModelProvider
import app.catalog.uimodel.Product
import app.di3.TestLoungeApp
import backend.Backend
import composition.drawnTexts
import composition.picture
import backend.CatalogRoutes
import de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start: the product page's recommendation carousels show what the recommendation service gives for the article. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class PdpCarouselsTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theProductPageShowsTheArticlesRecommendationsAndItsBrandsArticles() {
        val page = PdpHost.open("SKU1")
        val articles = ViewModelProvider(page)[PdpArticleRecoCarouselViewModel::class.java]
        val brand = ViewModelProvider(page)[PdpBrandRecoCarouselViewModel::class.java]
        PdpHost.settle { articles.state.value.items != null && brand.state.value.items != null }
        // The service recommends the campaign's articles of its brand and kind in other colours.
        assertEquals(listOf("SKU5", "SKU13", "SKU21", "SKU29", "SKU37"), articles.state.value.items!!.map { (it as Product).sku })
        // The brand's carousel: the brand's articles across the campaigns (the brand catalog's first page), the article left out.
        val brandsArticles = CatalogRoutes.catalog(backend).articles.filter { it.brandCode == "lu" && it.sku != "SKU1" }.take(24)
        assertEquals(brandsArticles.map { it.sku }, brand.state.value.items!!.map { (it as Product).sku })
        // The page draws them: each card its article's brand and price.
        val first = articles.state.value.items!!.first() as Product
        PdpHost.settle { first.salePrice!! in drawnTexts(page.binding.recommendationSection) }
        page.binding.pdpScrollView.scrollTo(0, page.binding.recommendationSection.top)
        PdpHost.settle { true }
        picture(page.requireView(), "recommendations")
        val cards = drawnTexts(page.binding.recommendationSection)
        assertTrue(cards.toString(), first.brandName!! in cards && first.salePrice!! in cards && cards.none { "/media/" in it })
    }
}
