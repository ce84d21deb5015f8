package de.fenrorel.lounge.solnomex.ui

import android.app.AlarmManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.campaign.CategoryTabUiModel
import de.fenrorel.lounge.reminder.ReminderAlarmScheduler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.config2.ConfigoRepository
import app.di3.TestLoungeApp
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import composition.drawnNodes
import composition.tap
import app.reminder2.SessionState
import backend.CampaignRoutes
import backend.ConfigRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class CategoryTabReminderTest : CategoryTabCase() {

    /**
     * A finger's tap on the drawn bell of an upcoming campaign on the home's main tab subscribes it at the service,
     * stores it and sets its alarm, and a snackbar tells it; a second tap clears all three, and a snackbar tells that too.
     */
    @Test
    fun reminderToggleSetsAndClearsTheReminder() {
        // Reminders go through the notification manager service when the config turns it on (the splash loads the config).
        ConfigRoutes.config(backend).featureConfigs = mapOf("push_notifications" to mapOf("notify_me_service_migration_enabled" to true))
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        awaitModel { true }
        val stored = { runBlocking(Dispatchers.IO) { (graph.createReminderStore().d as SessionState).getReminderIds() } }

        await { bell() }.tap(fragment.recyclerView)
        awaitModel { reminderShown(it) }
        // The list tab tells it in a snackbar, which then goes (the bell lies under it meanwhile).
        val window = fragment.requireActivity().window.decorView
        await { shownTexts(window).takeIf { "Lbl set reminder deferred" in it } }
        await { shownTexts(window).takeIf { "Lbl set reminder deferred" !in it } }
        // The list's row gets the new model: its card's bell shows the reminder set, and toggles it off next.
        await { rowCountdown().isReminderSet.takeIf { it } }
        assertEquals(setOf("upcoming-1"), CampaignRoutes.campaigns(backend).subscriptions)
        assertEquals(listOf("upcoming-1"), stored())
        // Its alarm is set; cleared, the reminder's alarm is cancelled.
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = shadowOf(await { alarms.scheduledAlarms.firstOrNull() }.operation).requestCode
        val scheduler = graph.reminderAlarmScheduler.get() as ReminderAlarmScheduler

        await { bell() }.tap(fragment.recyclerView)
        awaitModel { !reminderShown(it) }
        await { shownTexts(window).takeIf { "Common flashmessage reminder removed" in it } }
        assertEquals(emptySet<String>(), CampaignRoutes.campaigns(backend).subscriptions)
        assertEquals(emptyList<String>(), stored())
        await { alarm.takeIf { scheduler.createPendingIntent(it, Bundle()) == null } }
        await { (!rowCountdown().isReminderSet).takeIf { it } }
    }

    /** The drawn bell: the button in the upcoming campaign card's reminder row, once the list is scrolled to it. */
    private fun bell(): SemanticsNode? = (0 until (fragment.recyclerView.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
        fragment.recyclerView.scrollToPosition(it)
        shadowOf(Looper.getMainLooper()).idle()
        drawnBell()
    }

    private fun drawnBell(): SemanticsNode? = drawnNodes(drawn(fragment.recyclerView))
        .firstOrNull { "reminder_row_mini_campaign" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        ?.let { row -> generateSequence(row.children) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten() }
        ?.firstOrNull { SemanticsActions.OnClick in it.config }

    private fun rowCountdown() = fragment.lazyItems.value.currentList.filterIsInstance<UpcomingCampaignSolnoMexUiModel>().first().countdown

    private fun reminderShown(model: CategoryTabUiModel) = (model.upcomingCampaignsSection.first() as UpcomingCampaignSolnoMexUiModel).isReminderEnabled
}
