package de.fenrorel.lounge.solnomex.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.campaign.CategoryTabUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.config2.ConfigoRepository
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import app.notification.UpcomingCampaignReminderToggled
import app.reminder2.SessionState
import backend.Backend
import backend.CampaignRoutes
import backend.ConfigRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CategoryTabReminderTest {

    private val backend = Backend().start()

    // Signed in, with the shop chosen as the country choice stores it (the prices of the tab's articles take its currency).
    private val graph = appGraph().apply {
        signIn()
        createAppSettingsRepository().saveCountryCode(17, "DE")
    }

    // As Hilt's view-model factory builds them: the view-model component over the graph, the tab's tag in the saved state.
    private val viewModels = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle(mapOf("KEY_TAB_TAG" to "1"))).hiltViewModelMap

    private val tab = viewModels[CategoryTabViewModel::class.java]!!.get() as CategoryTabViewModel

    @After
    fun stop() = backend.stop()

    /** Job 7: the reminder toggle of an upcoming campaign subscribes it at the service and stores it; toggled off, both go. */
    @Test
    fun reminderToggleSetsAndClearsTheReminder() {
        // Reminders go through the notification manager service when the config turns it on (the splash loads the config).
        ConfigRoutes.config(backend).featureConfigs = mapOf("push_notifications" to mapOf("notify_me_service_migration_enabled" to true))
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        tab.selectTab("1", false)
        val campaign = (awaitModel { true }.upcomingCampaignsSection.first() as UpcomingCampaignSolnoMexUiModel).campaign
        val stored = { runBlocking(Dispatchers.IO) { (graph.createReminderStore().d as SessionState).getReminderIds() } }

        tab.onEvent(UpcomingCampaignReminderToggled(campaign, true))
        awaitModel { reminderShown(it) }
        assertEquals(setOf("upcoming-1"), CampaignRoutes.campaigns(backend).subscriptions)
        assertEquals(listOf("upcoming-1"), stored())

        tab.onEvent(UpcomingCampaignReminderToggled(campaign, false))
        awaitModel { !reminderShown(it) }
        assertEquals(emptySet<String>(), CampaignRoutes.campaigns(backend).subscriptions)
        assertEquals(emptyList<String>(), stored())
    }

    private fun reminderShown(model: CategoryTabUiModel) = (model.upcomingCampaignsSection.first() as UpcomingCampaignSolnoMexUiModel).isReminderEnabled

    /** Runs the main looper while the loads run on their threads, until done holds (at most 30 s). */
    private fun await(done: () -> Boolean) {
        repeat(300) {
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
