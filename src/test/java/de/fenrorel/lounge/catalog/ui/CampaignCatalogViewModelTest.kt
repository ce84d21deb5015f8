package de.fenrorel.lounge.catalog.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.catalog.uimodel.CampaignCatalogPresenterArgs
import app.catalog.uimodel.CatalogArticleUiModel
import app.catalog.uimodel.CrossCampaignCatalogPresenterArgs
import app.di3.ComponentRegistry
import app.di3.ViewModelComponent2
import app.di3.signIn
import app.di3.TestLoungeApp
import app.di3.appGraph
import backend.Backend
import backend.CatalogRoutes
import catalog.event.LoadMoreEvent
import filter.ui.model.FilterUiModel2
import java.time.Duration
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On a campaign's catalog: each kind of filter that the filter sheet hands back (CatalogFragment.onFilterChanged); the cross-campaign catalog, page by cursor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CampaignCatalogViewModelTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Signed in, with a shop country chosen: the catalog screen's view model as Hilt's factory builds it, loaded as the screen starts. */
    private fun openCampaign(): CampaignCatalogViewModel {
        val graph = appGraph().apply { signIn() }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val viewModel = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle()).hiltViewModelMap
            .getValue(CampaignCatalogViewModel::class.java).get() as CampaignCatalogViewModel
        viewModel.initWithArgs(CampaignCatalogPresenterArgs("open-1", deeplink = null, selectedGender = null))
        viewModel.refreshCatalog()
        // Loaded, and the filter loads that the start and the refresh launched are applied (none still running).
        await { articles(viewModel).isNotEmpty() && viewModel.filterState.value.filterUiModel != null && viewModel.viewModelScope.coroutineContext.job.children.none() }
        return viewModel
    }

    @Test
    fun aBrandFilterNarrowsTheCatalog() {
        val catalog = openCampaign()
        val all = catalog.filterUiModel
        val brands = all.brandFilter!!

        catalog.updateFilters(all.copy(brandFilter = brands.copy(brandSelection = mapOf("ad" to "Adeno"))), false)
        await { catalog.uiState.value.uiModel?.totalCount == 10 && articles(catalog).size == 10 }
        assertEquals(setOf("Adeno"), articles(catalog).map { it.brandName }.toSet())
        assertEquals(10, articles(catalog).size)

        // The sheet's clear hands back the model with no brand selected: the whole campaign comes back.
        val narrowed = catalog.filterUiModel
        catalog.updateFilters(narrowed.copy(brandFilter = narrowed.brandFilter!!.copy(brandSelection = emptyMap())), false)
        await { catalog.uiState.value.uiModel?.totalCount == 40 }
        assertEquals(40, catalog.uiState.value.uiModel?.totalCount)
    }

    @Test
    fun categoryColourPriceAndMaterialFiltersNarrowTheCatalog() {
        val catalog = openCampaign()
        val all = catalog.filterUiModel
        // Each kind that the sheet's pages hand back, chosen alone, lists just the campaign's articles the backend lets through.
        fun assertChosen(model: FilterUiModel2, expected: (CatalogRoutes.Article) -> Boolean) {
            val skus = CatalogRoutes.catalog(backend).articles.filter { it.campaign == "open-1" && expected(it) }.map { it.sku }
            catalog.updateFilters(model, false)
            await { articles(catalog).map { it.sku } == skus.take(24) }
            assertEquals(skus.take(24), articles(catalog).map { it.sku })
            assertEquals(skus.size, catalog.uiState.value.uiModel?.totalCount)
        }
        val dresses = all.categoryFilter!!.categoriesModelDataList!!.single { it.categoryName == "Dresses" }.categoryId
        assertChosen(all.copy(categoryFilter = all.categoryFilter!!.copy(categoriesSelection = setOf(dresses)))) { it.categoryId == 12 }
        val black = all.colorFilter!!.colorModelDataList!!.single { it.colorCode == "800" }
        assertChosen(all.copy(colorFilter = all.colorFilter!!.copy(colorSelection = mapOf(black.colorCode to black.colorName)))) { it.color == "black" }
        // The page's range is in whole euros; the request sends it in cents.
        val price = all.priceFilter!!.copy().apply { minPrice = 20; maxPrice = 30 }
        assertChosen(all.copy(priceFilter = price)) { it.specialPrice in 2000..3000 }
        val linen = all.materialFilter!!.materialModelDataList!!.single { it.materialCode == "linen" }
        assertChosen(all.copy(materialFilter = all.materialFilter!!.copy(materialSelection = mapOf("linen" to linen.materialName)))) { it.material == "linen" }
        // Cleared: the whole campaign again.
        assertChosen(all.copy()) { true }
    }

    @Test
    fun theCrossCampaignCatalogPagesThroughEveryCampaignByCursor() {
        // The category catalog over all campaigns.
        val graph = appGraph().apply { signIn() }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val catalog = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle()).hiltViewModelMap
            .getValue(CategoryCatalogViewModel::class.java).get() as CategoryCatalogViewModel
        catalog.initWithArgs(CrossCampaignCatalogPresenterArgs(null, null, null))
        catalog.refreshCatalog()
        await { articles(catalog).isNotEmpty() }
        assertEquals((0 until 24).map { "SKU$it" }, articles(catalog).map { it.sku })
        catalog.handleEvent(LoadMoreEvent(1))
        await { articles(catalog).size > 24 }
        assertEquals((0 until 48).map { "SKU$it" }, articles(catalog).map { it.sku })
        assertEquals(setOf("open-1", "open-2"), articles(catalog).map { it.campaignIdentifier }.toSet())
    }

    private fun articles(viewModel: app.catalog2.CatalogPresenter) =
        viewModel.uiState.value.uiModel?.catalogItems.orEmpty().filterIsInstance<CatalogArticleUiModel>()

    /** Runs the main looper while the loads run on their threads, until done holds (at most 20 s). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }
}
