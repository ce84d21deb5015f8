package de.fenrorel.lounge.search.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.catalog.uimodel.CatalogArticleUiModel
import app.config2.ConfigoRepository
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.search.ui.SuggestedBrandsCarouselItem
import app.search.ui.ArticlesCarouselSearchItem
import app.catalog.uimodel.Product
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel
import de.fenrorel.lounge.search.ui.event.SearchRecommendationSource
import search.event.ArticleClicked
import backend.Backend
import backend.CatalogRoutes
import backend.ConfigRoutes
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import search.event.QuerySubmitEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class SearchFromHomeTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 15 from the start: with search on, the home shell's search tab shows the search screen, its landing with the suggested brands and
     * the article carousels; a carousel's article opens its product page, and a submitted query its results in the tab. */
    @Test
    fun aSubmittedQueryOpensItsResultsInTheSearchTab() {
        ConfigRoutes.config(backend).featureConfigs = mapOf("search" to mapOf("feature_flag" to "forcedEnabled", "suggested_brands_enabled" to true))
        val graph = appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_search
        val search = await { home.tabFragmentController.getCurrentFragment() as? SearchFragment }
        val model = ViewModelProvider(search)[SearchViewModel::class.java]
        // The landing lists the suggested brands, the biggest discounts and the popular articles (no suggested terms for no phrase).
        val landing = await { model.uiState.value.uiModel.landingPageItems.ifEmpty { null } }
        assertEquals(listOf("suggested_brands_carousel", "biggest_discounts_carousel", "popular_near_you_carousel"), landing.map { it.id })
        assertEquals(listOf("Adeno", "Lumara", "Norvik", "Velloro"), (landing[0] as SuggestedBrandsCarouselItem).carousel.brands.map { it.title })
        assertEquals(home.getString(R.string.popular_near_you_carousel_title), (landing[2] as ArticlesCarouselSearchItem).carouselUiModel.title)
        // An article of the biggest discounts carousel opens its product page (the carousel's click, as the screen hands it to the view model).
        val article = (landing[1] as ArticlesCarouselSearchItem).carouselUiModel.articles.first() as Product
        model.onEvent(ArticleClicked(article, 0, SearchRecommendationSource.BIGGEST_DISCOUNTS))
        fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        val page = await { pages(home.supportFragmentManager).filterIsInstance<PdpFragment>().firstOrNull()?.takeIf { it.presenter.viewState.viewModel != null } }
        assertEquals(listOf(article.sku, ArticleSource.BEST_DEALS), listOf(page.navigationParams.sku, page.navigationParams.articleSource))
        await { ViewModelProvider(page)[SimilarArticlesCarouselViewModel::class.java].uiState.value.uiModel }
        home.onBackPressedDispatcher.onBackPressed()
        await { Unit.takeIf { pages(home.supportFragmentManager).none { it is PdpFragment } } }
        // The search field's submit, as the screen hands it to the view model.
        model.onEvent(QuerySubmitEvent("Adeno", SearchSubmitSource.INPUT_FIELD))
        val results = await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
        val articles = await {
            results.viewModel.uiState.value.uiModel?.catalogItems.orEmpty().filterIsInstance<CatalogArticleUiModel>().ifEmpty { null }
        }
        val expected = CatalogRoutes.catalog(backend).articles.filter { it.brandName == "Adeno" }.take(24).map { it.sku }
        assertEquals(expected.toSet(), articles.map { it.sku }.toSet())
    }

    /** Runs the main looper while the loads run on their threads, until found gives a value (at most 30 s). */
    private fun <T : Any> await(found: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
