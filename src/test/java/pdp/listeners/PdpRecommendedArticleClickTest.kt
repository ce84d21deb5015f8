package pdp.listeners

import androidx.lifecycle.ViewModelProvider
import app.catalog.uimodel.Product
import app.di3.TestLoungeApp
import backend.Backend
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start: a tap on a recommended article (the page's PdpArticleClickListener) opens that article's page under its carousel's source. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class PdpRecommendedArticleClickTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aTappedRecommendedArticleOpensItsPage() {
        val page = PdpHost.open("SKU1")
        val articles = ViewModelProvider(page)[PdpArticleRecoCarouselViewModel::class.java]
        PdpHost.settle { articles.state.value.items != null }
        val article = articles.state.value.items!!.first() as Product
        val home = page.requireActivity()
        // The recommendation carousels' click (PdpArticleClickListener's mode 1, as the page's section joins it).
        PdpArticleClickListener(page, 1)(article, 0)
        fun opened() = home.supportFragmentManager.fragments.filterIsInstance<PdpFragment>().filter { it !== page }
        PdpHost.settle { opened().any { it.presenter.viewState.viewModel != null } }
        val params = opened().single().navigationParams
        assertEquals(article.sku, params.sku)
        // Under its carousel's source.
        assertEquals(ArticleSource.PDP_RECO, params.articleSource)
        assertEquals(article.sku, opened().single().presenter.viewState.viewModel!!.configSku)
    }
}
