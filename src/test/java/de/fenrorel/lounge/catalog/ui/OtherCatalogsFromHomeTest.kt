package de.fenrorel.lounge.catalog.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import composition.clickableWith
import composition.picture
import composition.tap
import de.fenrorel.lounge.R
import app.catalog.uimodel.CatalogArticleUiModel
import app.config2.ConfigoRepository
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.lounge.actions.ListenerBase
import app.notification.SeeAllRecommendedArticlesClicked
import app.notification.SeeAllTopPicksClick
import backend.Backend
import backend.CatalogRoutes
import backend.ConfigRoutes
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.solnomex.ui.compose.RecoSeeAllSource
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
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

/** The app's home shell from the start: an event as the main tab's renderer hands it to the tab's view model (a carousel's see-all, a category), or a link, opens a catalog in the home tab. */
abstract class HomeTabCase {
    protected val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** The app's home shell, started (with a link, as the link's redirect starts it). */
    protected fun start(link: String? = null): SolnoMexActivity {
        val graph = appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(SolnoMexActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }).setup().get()
    }

    protected fun openFromHome(event: ListenerBase): CatalogFragment {
        val home = start()
        val tab = await { (home.tabFragmentController.getCurrentFragment() as SolnoMexFragment).childFragmentManager.fragments.filterIsInstance<CategoryTabFragment>().firstOrNull() }
        await { tab.viewModel.uiStateHolder.value.uiModel?.openCampaignsSection?.ifEmpty { null } }
        tab.viewModel.onEvent(event)
        return await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
    }

    protected fun skus(catalog: CatalogFragment) =
        await { catalog.viewModel.uiState.value.uiModel?.catalogItems.orEmpty().filterIsInstance<CatalogArticleUiModel>().map { it.sku }.ifEmpty { null } }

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
@Config(application = TestLoungeApp::class)
class TopPicksCatalogFromHomeTest : HomeTabCase() {
    /** From the start: the top picks carousel's see-all card opens the top picks catalog, the service's picks as tiles. */
    @Test
    fun theTopPicksSeeAllOpensTheirCatalog() {
        val catalog = openFromHome(SeeAllTopPicksClick(RecoSeeAllSource.CAROUSEL_CARD))
        // The service's picks in its order, a page larger than all that the stand-in holds.
        assertEquals(CatalogRoutes.catalog(backend).articles.map { it.sku }, skus(catalog))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class SemanticCatalogFromHomeTest : HomeTabCase() {
    /** From the start: with the semantic carousel on, its see-all opens the theme's catalog with all the theme's articles. */
    @Test
    fun theSemanticCarouselSeeAllOpensItsCatalog() {
        ConfigRoutes.config(backend).featureConfigs = mapOf("article_recommendations" to mapOf("semantic_articles_carousel_enabled" to true))
        val catalog = openFromHome(SeeAllRecommendedArticlesClicked(SolnoMexBlockType.SEMANTIC_ARTICLES_CAROUSEL, "blue", "In blue"))
        val theme = CatalogRoutes.catalog(backend).articles.filter { it.color == "blue" && it.sizes.isNotEmpty() }
        assertEquals(theme.take(24).map { it.sku }, skus(catalog))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class CategoryCatalogFromHomeTest : HomeTabCase() {
    /** From the start: a finger's tap on a category entry of the home tab ("Jeans") opens the catalog of that category across the open campaigns. */
    @Test
    fun aCategoryOpensItsCrossCampaignCatalog() {
        val home = start()
        val tab = await { (home.tabFragmentController.getCurrentFragment() as SolnoMexFragment).childFragmentManager.fragments.filterIsInstance<CategoryTabFragment>().firstOrNull() }
        // The tab's error, progress and header views start gone, as the layout has them (the tab shows them itself).
        listOf(R.id.error_view, R.id.e_category_tab_error, R.id.progress_bar, R.id.campaigns_header, R.id.upcoming_campaigns_header)
            .forEach { tab.requireView().findViewById<View>(it).visibility = View.GONE }
        val jeans = await { clickableWith(tab.recyclerView, "Jeans") }
        picture(tab.requireView(), "home-categories")
        jeans.tap(tab.recyclerView)
        val catalog = await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
        assertEquals(CatalogRoutes.catalog(backend).articles.filter { it.categoryId == 13 }.take(24).map { it.sku }, skus(catalog))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class BrandCatalogFromLinkTest : HomeTabCase() {
    /** From the start: a brand's link opens the home shell on that brand's catalog, its articles across the open campaigns. */
    @Test
    fun aBrandLinkOpensTheBrandCatalog() {
        val home = start("zlounge://brandcatalog/Adeno/brandCode/ad")
        val catalog = await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
        assertEquals(CatalogRoutes.catalog(backend).articles.filter { it.brandCode == "ad" }.take(24).map { it.sku }, skus(catalog))
    }
}
