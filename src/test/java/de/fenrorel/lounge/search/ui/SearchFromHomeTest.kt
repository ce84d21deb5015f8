package de.fenrorel.lounge.search.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.children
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
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import composition.clickableWith
import composition.drawnNodes
import composition.drawnTexts
import composition.picture
import composition.tap
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import org.junit.Test
import preferences.PreferencesStorage
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The home shell's search tab, opened by a finger's tap; each job's test is a class of its own (a JVM of its own: the app's graph keeps the first backend's address). */
abstract class SearchFromHomeCase {
    protected val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** The home shell with search on (and the given search settings), and its search tab tapped. */
    protected fun openSearch(settings: Map<String, Any> = emptyMap()): Pair<SolnoMexActivity, SearchFragment> {
        ConfigRoutes.config(backend).featureConfigs = mapOf("search" to mapOf("feature_flag" to "forcedEnabled", "suggested_brands_enabled" to true) + settings)
        val graph = appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        await { (home.tabFragmentController.getCurrentFragment() as? SolnoMexFragment)?.childFragmentManager?.fragments?.filterIsInstance<CategoryTabFragment>()?.firstOrNull()?.viewModel?.uiStateHolder?.value?.uiModel }
        tap(home.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById(R.id.action_bar_search))
        return home to await { home.tabFragmentController.getCurrentFragment() as? SearchFragment }
    }

    /** A finger's tap on the search field, and text typed there. */
    protected fun type(search: SearchFragment, text: String) {
        val field = await { drawnNodes(search.requireView()).firstOrNull { SemanticsActions.SetText in it.config } }
        field.tap(search.requireView())
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Lays out the Compose views under view as a frame does (a changed composition is laid out on the next measure and layout). */
    protected fun laidOut(view: View) {
        if (view is ViewRootForTest) view.apply {
            forceLayout()
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        } else (view as? ViewGroup)?.children?.forEach(::laidOut)
    }

    /** Runs the main looper while the loads run on their threads, until found gives a value (at most 30 s). */
    protected fun <T : Any> await(found: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class SearchFromHomeTest : SearchFromHomeCase() {
    /** From the start: with search on, the home shell's search tab shows the search screen, its landing with the suggested brands and
     * the article carousels; a carousel's article opens its product page; typed text shows its suggestions, and a tapped suggestion
     * opens its results in the tab. */
    @Test
    fun aSubmittedQueryOpensItsResultsInTheSearchTab() {
        val (home, search) = openSearch()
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
        // Typed text shows its suggestions over the landing, below the field.
        type(search, "Ja")
        val suggestion = await { laidOut(search.requireView()); clickableWith(search.requireView(), "Jacket") }
        repeat(5) { await { laidOut(search.requireView()) } }
        picture(search.requireView(), "search-suggestions")
        // Tapped, the suggestion opens its results in the tab, drawn over the landing with the screen's own background.
        suggestion.tap(search.requireView())
        val results = await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
        val articles = await {
            results.viewModel.uiState.value.uiModel?.catalogItems.orEmpty().filterIsInstance<CatalogArticleUiModel>().ifEmpty { null }
        }
        val expected = CatalogRoutes.catalog(backend).articles.filter { it.name.startsWith("Jacket") }.take(24).map { it.sku }
        assertEquals(expected.toSet(), articles.map { it.sku }.toSet())
        assertNotNull(results.requireView().background)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class SearchWithoutResultsTest : SearchFromHomeCase() {
    /** From the start: a typed query that finds nothing, submitted, shows the empty results screen with the open campaigns to look at instead. */
    @Test
    fun aQueryWithoutResultsShowsTheEmptyResultsScreen() {
        val (home, search) = openSearch()
        type(search, "zzzz")
        await { drawnNodes(search.requireView()).firstOrNull { SemanticsActions.OnImeAction in it.config } }.config[SemanticsActions.OnImeAction].action!!.invoke()
        val empty = await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
        await { laidOut(empty.binding.emptySearchResults); drawnTexts(empty.binding.emptySearchResults).takeIf { "Summer shoes" in it } }
        repeat(5) { await { laidOut(empty.requireView()) } }
        picture(empty.requireView(), "search-empty")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class SearchHistoryTest : SearchFromHomeCase() {
    /** With the history on and full, a submitted query is stored first and the oldest stored one gives way. */
    @Test
    fun aSubmittedQueryGoesFirstIntoAFullHistory() {
        val stored = { (appGraph().preferencesStorage.get() as PreferencesStorage).getObject(Array<String>::class.java, "RECENT_SEARCHES_HISTORY_KEY")?.toList() }
        (appGraph().preferencesStorage.get() as PreferencesStorage).putObject("RECENT_SEARCHES_HISTORY_KEY", arrayOf("shoes", "dress"))
        val (_, search) = openSearch(mapOf("history_enabled" to true, "history_max_entries" to 2))
        type(search, "zzzz")
        await { drawnNodes(search.requireView()).firstOrNull { SemanticsActions.OnImeAction in it.config } }.config[SemanticsActions.OnImeAction].action!!.invoke()
        assertEquals(listOf("zzzz", "shoes"), await { stored()?.takeIf { it != listOf("shoes", "dress") } })
    }
}
