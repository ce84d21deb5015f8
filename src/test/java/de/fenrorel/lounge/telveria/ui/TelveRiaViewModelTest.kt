package de.fenrorel.lounge.telveria.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.coroutines3.AppDomainPreferences
import app.di3.ComponentRegistry
import app.di3.SwitchingViewModelProvider
import app.di3.ViewModelComponent2
import app.di3.TestLoungeApp
import app.di3.appGraph
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class TelveRiaViewModelTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 4: on the first run the country choice lists the shops; the tapped one becomes the app's domain. */
    @Test
    fun firstRunListsTheShopCountriesAndStoresTheChosenOne() {
        val graph = appGraph()
        val registry = ComponentRegistry(graph)
        val viewModel = SwitchingViewModelProvider(graph, registry, ViewModelComponent2(graph, registry, SavedStateHandle()), 18)
            .get() as TelveRiaViewModel
        val domains = graph.appDomainStorage.get() as AppDomainPreferences
        repeat(500) { if (viewModel.state.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val countries = viewModel.state.value.uiModel!!.countries
        assertTrue(countries.none { it.isSelected } && !domains.hasAppDomainId())

        val chosen = countries.first { it.countryCode == "PL" }
        viewModel.onCountrySelected(chosen)
        repeat(500) { if (viewModel.state.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(listOf(chosen.appDomainId), viewModel.state.value.uiModel!!.countries.filter { it.isSelected }.map { it.appDomainId })
        assertEquals(chosen.appDomainId, domains.getAppDomainId())
    }
}
