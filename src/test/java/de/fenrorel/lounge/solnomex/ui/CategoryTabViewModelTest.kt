package de.fenrorel.lounge.solnomex.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.campaign.CampaignBlockUiModel
import app.campaign.CategoryTabUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.config2.ConfigoRepository
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.CampaignRoutes
import backend.ConfigRoutes
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.miravio.MiraVioBlockUiModel

/** The home's category tab as the app builds it; one test a class (each class runs in a JVM of its own), as a home reload
 * after another test's app in the same JVM did not always finish. */
abstract class CategoryTabCase {

    protected val backend = Backend().start()

    // Signed in, with the shop chosen as the country choice stores it (the prices of the tab's articles take its currency).
    protected val graph = appGraph().apply {
        signIn()
        createAppSettingsRepository().saveCountryCode(17, "DE")
    }

    // As Hilt's view-model factory builds them: the view-model component over the graph, the tab's tag in the saved state.
    protected val viewModels = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle(mapOf("KEY_TAB_TAG" to "1"))).hiltViewModelMap

    protected val tab = viewModels[CategoryTabViewModel::class.java]!!.get() as CategoryTabViewModel

    @After
    fun stop() = backend.stop()

    protected fun ids(section: Iterable<*>) = section.mapNotNull {
        (it as? CampaignBlockUiModel)?.campaignId ?: (it as? UpcomingCampaignSolnoMexUiModel)?.campaign?.campaignId
    }

    /** Runs the main looper while the loads run on their threads, until done holds (at most 30 s). */
    protected fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    protected fun awaitModel(done: (CategoryTabUiModel) -> Boolean): CategoryTabUiModel {
        await { tab.uiStateHolder.value.uiModel?.let(done) == true }
        return tab.uiStateHolder.value.uiModel!!
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CategoryTabViewModelTest : CategoryTabCase() {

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
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CategoryTabNewDealsTest : CategoryTabCase() {

    /** Job 8: with the new deals experiment on, the main tab opens on a new deals block of the campaigns that started today. */
    @Test
    fun mainTabShowsTheNewDealsOfToday() {
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        CampaignRoutes.campaigns(backend).campaigns.apply {
            clear()
            this += CampaignRoutes.Campaign("today", "Fresh", listOf("1"), today + 1_000, today + 2 * 86_400_000L)
            this += CampaignRoutes.Campaign("yesterday", "Older", listOf("1"), today - 3_600_000, today + 2 * 86_400_000L)
        }
        ConfigRoutes.config(backend).abTests = mapOf("todays_deals_in_my_lounge" to mapOf("name" to "New deals", "project_id" to "p",
            "assignment_type" to "CLIENT_ID", "control_assignment" to "off", "variant_b_assignment" to "on", "forced_assignment" to "on"))
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        tab.selectTab("1", false)
        val deals = awaitModel { true }.openCampaignsSection.first() as MiraVioBlockUiModel
        assertEquals(listOf("today"), ids(deals.campaigns))
    }
}
