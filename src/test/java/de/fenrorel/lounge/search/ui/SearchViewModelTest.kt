package de.fenrorel.lounge.search.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import app.search.ui.OpenSearchCatalog
import backend.Backend
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.event.QueryChangedEvent
import search.event.QuerySubmitEvent
import search.event.RemoveSearchHistory

/** Typing suggests terms, a submitted term opens its results and is kept in the history, and the history entry can be removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class SearchViewModelTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun suggestsOpensResultsAndKeepsAndRemovesTheHistory() {
        val graph = appGraph().apply { signIn() }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val search = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle()).hiltViewModelMap
            .getValue(SearchViewModel::class.java).get() as SearchViewModel
        fun suggestions() = search.uiState.value.uiModel.autocompleteSuggestions?.suggestions.orEmpty()

        // The landing loads first (its load clears the query and replaces the model), then the user types.
        await { search.uiState.value.uiModel.landingPageItems.isNotEmpty() }
        search.onEvent(QueryChangedEvent("ja"))
        await { suggestions() == listOf("Jacket") }
        assertEquals(listOf("Jacket"), suggestions())

        search.onEvent(QuerySubmitEvent(" Adeno", SearchSubmitSource.INPUT_FIELD))
        await { search.uiState.value.action != null }
        assertEquals("Adeno", (search.uiState.value.action as OpenSearchCatalog).query)
        // Back on the empty query, the history lists the term.
        search.onEvent(QueryChangedEvent(""))
        await { search.uiState.value.uiModel.autocompleteSuggestions?.isFromHistory == true }
        assertEquals(listOf(" Adeno"), suggestions())

        search.onEvent(RemoveSearchHistory(" Adeno"))
        await { suggestions().isEmpty() }
        assertEquals(emptyList<String>(), suggestions())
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
