package de.fenrorel.lounge.solnomex.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.campaign.CampaignBlockUiModel
import app.campaign.CategoryTabUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.CampaignRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CategoryTabViewModelTest {

    private val backend = Backend().start()

    private val graph = appGraph().apply { signIn() }

    // As Hilt's view-model factory builds them: the view-model component over the graph, the tab's tag in the saved state.
    private val viewModels = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle(mapOf("KEY_TAB_TAG" to "1"))).hiltViewModelMap

    private val tab = viewModels[CategoryTabViewModel::class.java]!!.get() as CategoryTabViewModel

    @After
    fun stop() = backend.stop()

    /** Job 6: a category tab of the home feed shows the service's open and upcoming campaigns, and a refresh follows its clock. */
    @Test
    fun tabShowsTheCampaignsAndARefreshMovesAStartedOne() {
        val home = viewModels[SolnoMexViewModel::class.java]!!.get() as SolnoMexViewModel
        tab.selectTab("1", false)
        val shown = awaitModel { true }
        assertEquals(listOf("open-1"), ids(shown.openCampaignsSection))
        assertEquals(listOf("upcoming-1", "upcoming-2", "upcoming-3"), ids(shown.upcomingCampaignsSection))

        // The first upcoming campaign starts; pull to refresh reloads the tabs, then the tab.
        val campaigns = CampaignRoutes.campaigns(backend)
        val start = campaigns.campaigns.single { it.id == "upcoming-1" }.startsAt
        campaigns.clock = { start }
        home.reload("1", true)
        await { !home.uiState.value.isLoading }
        tab.selectTab("1", true)
        val refreshed = awaitModel { "upcoming-1" in ids(it.openCampaignsSection) }
        assertEquals(listOf("open-1", "upcoming-1"), ids(refreshed.openCampaignsSection))
        assertEquals(listOf("upcoming-2", "upcoming-3"), ids(refreshed.upcomingCampaignsSection))
    }

    private fun ids(section: Iterable<*>) = section.mapNotNull {
        (it as? CampaignBlockUiModel)?.campaignId ?: (it as? UpcomingCampaignSolnoMexUiModel)?.campaign?.campaignId
    }

    /** Runs the main looper while the loads run on their threads, until done holds (at most 15 s). */
    private fun await(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    private fun awaitModel(done: (CategoryTabUiModel) -> Boolean): CategoryTabUiModel {
        await { tab.uiStateHolder.value.uiModel?.let(done) == true }
        return tab.uiStateHolder.value.uiModel!!
    }
}
