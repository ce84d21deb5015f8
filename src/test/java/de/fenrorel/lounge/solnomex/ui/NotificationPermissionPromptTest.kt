/*
 * Drives the reminder toggle of an upcoming campaign on the home's category tab while checking the
 * notification prompts. Each test signs in, chooses the shop, starts the home activity and polls
 * with settle until a category tab shows upcoming campaigns. It then sends
 * UpcomingCampaignReminderToggled straight to that tab's view model. The first test answers the
 * system's permission request through Robolectric's activity result shadow, then reads the stored
 * acceptance and the backend's subscriptions. The second test sets neither the config flag nor
 * push consent, and looks for the AppHelpers dialog after each toggle.
 */
package de.fenrorel.lounge.solnomex.ui

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.config2.ConfigoRepository
import app.consent.UserConsentSingleton
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.notification.UpcomingCampaignReminderToggled
import backend.Backend
import backend.CampaignRoutes
import backend.ConfigRoutes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.view.View
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.mobile.userconsent.data.Service
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A reminder set without the notification permission asks for it; the answer is kept and a grant sets the reminder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class NotificationPermissionPromptTest {

    /**
     * Each test instance starts its own backend, and stop shuts it after the test.
     */
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /**
     * Unlike CategoryTabCase's await, settle returns without failing if until never holds. Callers
     * therefore assert on their own afterwards.
     */
    private fun settle(until: () -> Boolean) {
        repeat(200) {
            // Each round moves the paused looper's clock by 50 ms to run posted work, and the real
            // sleep lets background loads progress. 200 rounds give about 10 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theReminderToggleAsksForThePermissionAndKeepsTheAnswer() {
        // The user is signed in and the shop chosen before the home activity starts.
        val graph = appGraph().apply { signIn() }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        // Reminders through the notification manager service, and the user consented to the push service.
        ConfigRoutes.config(backend).featureConfigs = mapOf("push_notifications" to mapOf("notify_me_service_migration_enabled" to true))
        // Reloading makes the flag set above take effect before the home starts.
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        val consent = UserConsentSingleton.instance!!
        // Marks the consent banner as seen.
        consent.preferenceStore.sharedPreferences().edit().putBoolean("consent_banner_shown", true).apply()
        // Adds the Braze service as consented, and saveServices stores the list.
        consent.servicesStore.getServices().add(Service(TrackingService.Braze.consentName, true, "marketing", false))
        consent.servicesStore.saveServices()
        // Notifications are off until the user allows them.
        val context = graph.applicationModule.context
        // With notifications disabled, a reminder toggle has to ask for the permission.
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)

        // The home's first category tab. Frames only as the clock moves: the feed's loading animation repeats forever.
        ShadowChoreographer.setPaused(true)
        // Setting the choreographer to paused above lets frames run only as the looper's clock
        // moves.
        val host = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        // Walks the fragment tree depth first, since the category tabs sit inside nested child
        // fragment managers.
        fun tabs(fragments: List<Fragment>): List<CategoryTabFragment> =
            fragments.filterIsInstance<CategoryTabFragment>() + fragments.flatMap { tabs(it.childFragmentManager.fragments) }
        settle { tabs(host.supportFragmentManager.fragments).any { it.viewModel.uiStateHolder.value.uiModel?.upcomingCampaignsSection?.isNotEmpty() == true } }
        // first throws if no tab has a model yet.
        val tab = tabs(host.supportFragmentManager.fragments).first { it.viewModel.uiStateHolder.value.uiModel != null }
        val campaign = (tab.viewModel.uiStateHolder.value.uiModel!!.upcomingCampaignsSection.first() as UpcomingCampaignSolnoMexUiModel).campaign
        // Reads the stored answer each time it is called; it is null until an answer is kept.
        val acceptance = { (graph.preferencesStorageProvider.get() as preferences.PreferencesStorage).getString("notification_permission_acceptance", null) }

        // The system's permission dialog, as the activity started it, answers.
        fun toggleAndAnswer(granted: Boolean, done: () -> Boolean) {
            // The toggle goes straight to the view model, with no tap on a drawn bell.
            tab.viewModel.onEvent(UpcomingCampaignReminderToggled(campaign, true))
            // The permission request arrives as an activity started for result. Peeking leaves it
            // queued for the next line to take.
            settle { shadowOf(host).peekNextStartedActivityForResult() != null }
            val dialog = shadowOf(host).nextStartedActivityForResult.intent
            // The request intent carries the asked permission names under this extra.
            val asked = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.toList())
            // The permission is granted before the result is delivered, so whatever checks it on
            // the result sees it granted.
            if (granted) shadowOf(host.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // The result carries the same names and one result per name.
            shadowOf(host).receiveResult(dialog, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
            // done decides when the answer has been handled.
            settle(done)
        }

        // Denied once after the system explained why: kept, and no reminder.
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        // The rationale flag set just above stays on for this denial, and done waits until an
        // answer is stored.
        toggleAndAnswer(granted = false) { acceptance() != null }
        assertEquals("DENIED_ONCE", acceptance())
        // A denial leaves the backend without any subscription.
        assertEquals(emptySet<String>(), CampaignRoutes.campaigns(backend).subscriptions)

        // Asked again and allowed: kept, and the reminder is set at the service.
        toggleAndAnswer(granted = true) { CampaignRoutes.campaigns(backend).subscriptions.isNotEmpty() }
        // The second answer replaces the stored DENIED_ONCE.
        assertEquals("GRANTED", acceptance())
        assertEquals(setOf(campaign.campaignId), CampaignRoutes.campaigns(backend).subscriptions)
    }

    /** Allowed notifications but no push service: each toggle, a later one too, shows the dialog that leads to the notification settings. */
    @Test
    fun withoutPushEachReminderToggleShowsTheSettingsDialog() {
        // Same sign in and shop as above, but with no config flag, no Braze consent and
        // notifications left as the shadow has them.
        val graph = appGraph().apply { signIn() }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        // Marks the consent banner as seen, without adding any consented service.
        UserConsentSingleton.instance!!.preferenceStore.sharedPreferences().edit().putBoolean("consent_banner_shown", true).apply()
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        fun tabs(fragments: List<Fragment>): List<CategoryTabFragment> =
            fragments.filterIsInstance<CategoryTabFragment>() + fragments.flatMap { tabs(it.childFragmentManager.fragments) }
        settle { tabs(host.supportFragmentManager.fragments).any { it.viewModel.uiStateHolder.value.uiModel?.upcomingCampaignsSection?.isNotEmpty() == true } }
        val tab = tabs(host.supportFragmentManager.fragments).first { it.viewModel.uiStateHolder.value.uiModel != null }
        val campaign = (tab.viewModel.uiStateHolder.value.uiModel!!.upcomingCampaignsSection.first() as UpcomingCampaignSolnoMexUiModel).campaign
        // The dialog is recognised by this string shown in its view.
        val text = host.getString(R.string.app_helpers_description_2)
        // Searches the fragment tree depth first for a fragment tagged AppHelpers.
        fun dialog(fragments: List<Fragment> = host.supportFragmentManager.fragments): DialogFragment? =
            fragments.firstNotNullOfOrNull { it.takeIf { it.tag == "AppHelpers" } as DialogFragment? ?: dialog(it.childFragmentManager.fragments) }
        // True only when the dialog has a view with the text and that view is shown.
        val drawn = { dialog()?.view?.let { view -> ArrayList<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } } == true }
        // Two rounds show that a second toggle brings the dialog back after the first is
        // dismissed.
        repeat(2) { time ->
            tab.viewModel.onEvent(UpcomingCampaignReminderToggled(campaign, true))
            settle(drawn)
            assertTrue("toggle ${time + 1}", drawn())
            // dismissNow removes the dialog at once, so the next round cannot find the old one.
            dialog()!!.dismissNow()
        }
        // Neither toggle subscribed the campaign at the backend.
        assertEquals(emptySet<String>(), CampaignRoutes.campaigns(backend).subscriptions)
    }
}
