package de.fenrorel.lounge.myfilter.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.CatalogRoutes
import filter.ui.model.FilterUiModel2
import filter.ui.model.MyFilterUiModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 14: my filter lists each garment's sizes, and the sizes chosen are saved for the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class MyFilterViewModelTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun savesTheChosenSizes() {
        val graph = appGraph().apply { signIn() }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        // As the catalog's filter sheet opens it (CatalogFilterFragment.navigateToSub).
        val args = mapOf("CURRENT_FILTER_MODEL" to FilterUiModel2(myFilter = MyFilterUiModel(switchedOn = false)), "CAMPAIGN_ID" to "open-1",
            "isFromBrandCatalog" to false, "IS_ENTRY_FROM_CATALOG" to false)
        val myFilter = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle(args)).hiltViewModelMap
            .getValue(MyFilterViewModel::class.java).get() as MyFilterViewModel
        await { myFilter.uiState.value.garments != null || myFilter.uiState.value.fullScreenError != null }
        val garments = checkNotNull(myFilter.uiState.value.garments) { myFilter.uiState.value.toString() }
        assertEquals(setOf("tops", "pants"), garments.map { it.garmentId }.toSet())
        assertEquals(setOf("XS", "S", "M", "L", "XL"), garments.single { it.garmentId == "tops" }.sizes.map { it.eu }.toSet())

        // The user ticks S and M of the tops and saves.
        myFilter.setGarments(garments.map { g -> if (g.garmentId != "tops") g else g.copy(sizes = g.sizes.map { it.copy(selected = it.eu in setOf("S", "M")) }) })
        myFilter.saveMyFilter()
        await { myFilter.uiState.value.navigationEvent != null || myFilter.uiState.value.errorMessage != null }
        assertEquals(null, myFilter.uiState.value.errorMessage)
        @Suppress("UNCHECKED_CAST")
        val saved = CatalogRoutes.catalog(backend).myFilters.values.single()["tops"] as Map<String, Any?>
        assertEquals(setOf("S", "M"), (saved["EU"] as List<*>).toSet())
        assertEquals(setOf("4", "6"), (saved["US"] as List<*>).toSet())
    }

    /** Runs the main looper while the loads run on their threads, until done holds (at most 20 s). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }
}
