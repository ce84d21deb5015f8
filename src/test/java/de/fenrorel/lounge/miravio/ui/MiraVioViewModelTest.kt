/*
 * Checks which campaigns the new-deals view model keeps, using the in-process backend's campaign
 * list. It clears the list and seeds one campaign that starts just after today's midnight and one
 * that starts before it. It then builds the view model through the app graph's view-model
 * component and polls its state until loading ends.
 */
package de.fenrorel.lounge.miravio.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.CampaignRoutes
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.miravio.MiraVioCampaignItem

/** The new deals screen lists the open campaigns that started today. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class MiraVioViewModelTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun newDealsAreTheCampaignsThatStartedToday() {
        val campaigns = CampaignRoutes.campaigns(backend)
        // Midnight of today in the system time zone, as epoch milliseconds.
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Two days ahead (86,400,000 ms a day), so both campaigns are still running.
        val end = System.currentTimeMillis() + 2 * 86_400_000L
        campaigns.campaigns.clear()
        // Starts 1 s after midnight, so it counts as started today.
        campaigns.campaigns += CampaignRoutes.Campaign("today", "Fresh", listOf("1"), today + 1_000, end)
        // Starts one hour before midnight, on yesterday, so it must be left out.
        campaigns.campaigns += CampaignRoutes.Campaign("yesterday", "Older", listOf("1"), today - 3_600_000, end)

        val graph = appGraph().apply { signIn() }
        // As Hilt's view-model factory builds it; it loads on creation.
        val deals = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle()).hiltViewModelMap[MiraVioViewModel::class.java]!!.get() as MiraVioViewModel
        // Up to 150 rounds of 100 ms, about 15 s; rounds after loading ends do nothing.
        repeat(150) { if (deals.uiState.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }

        val items = deals.uiState.value.uiModel!!.items
        // Only campaign items are compared; other item kinds in the list are ignored.
        assertEquals(listOf("today"), items.filterIsInstance<MiraVioCampaignItem>().map { it.campaign.campaignId })
    }
}
