/*
 * Runs the first-run flow end to end under Robolectric against a local Backend. The splash's start
 * of the country chooser is caught, the chooser is built from that intent, its first row is
 * tapped, and the stored app domain is checked. Then, signed in, the home shell's account tab
 * leads through settings to the shop list, where a confirmed shop must restart the home shell and
 * change the stored domain. Every activity is built through open, so stop can tear each one down.
 * settle and starts poll the main looper because results arrive from background calls to the
 * backend.
 */
package de.fenrorel.lounge.telveria.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.coroutines3.AppDomainPreferences
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import composition.labelOver
import composition.tap
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.OnBoardingActivity
import de.fenrorel.lounge.settings.ui.PrinoTraFragment
import de.fenrorel.lounge.settings.ui.SettingsFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.ui.account.UserAccountOverviewFragment
import de.fenrorel.lounge.ui.splash.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class TelveRiaActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts its own backend, and
     * stop shuts it down.
     */
    private val backend = Backend().start()
    /**
     * Holds every controller that open builds, so stop can pause, stop and destroy each of them
     * before the backend goes away.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        // Runs the main-looper tasks that the teardown posted while the backend still serves,
        // since backend.stop comes next.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Polls up to 300 rounds, each with 50 ms of looper time and 20 ms of real sleep, and returns
     * as soon as until holds. The sleep gives background threads time to post their results. If
     * until never holds, it returns quietly after about 15 s of looper time and at least 6 s of
     * real time, so the caller's own assertion has to catch the failure.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * setup drives the activity up to resumed, and the controller is recorded for teardown.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** Whether activity (or the app) starts type, the starts before it passed over. */
    private fun starts(activity: Activity, type: Class<out Activity>): Intent? {
        // Stays null unless a matching start is seen within settle's bound, so callers fail
        // through !! or a != null check.
        var next: Intent? = null
        // Each call to nextStartedActivity removes one intent, so the sequence drains the queue
        // until null. Intents for other types are used up and dropped, which is what "passed over"
        // means. A later call therefore sees only starts made after this one.
        settle { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }?.also { next = it } != null }
        return next
    }

    /** The fragment of type that the home shell's tab shows. */
    private fun <T> FragmentManager.shown(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isResumed) type.cast(it) else it.childFragmentManager.shown(type) }

    /**
     * Collects the children of every RecyclerView found depth-first, which are its laid-out rows.
     * A list that is not laid out yet gives none, so the callers settle until rows appear.
     */
    private fun rows(view: View): List<View> = when (view) {
        is RecyclerView -> (0 until view.childCount).map(view::getChildAt)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose nodes under view (the account tab's menu is no views). */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A fresh install goes from the splash to the country choice, whose tapped shop is stored; settings change it later. */
    @Test
    fun theFirstRunPicksAShopCountryAndSettingsChangeIt() {
        val app = RuntimeEnvironment.getApplication()
        // Animations off, as a device's developer setting: the loading indicators' endless animations would keep the looper busy.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val graph = appGraph()
        // The cast lets the test read the stored domain id directly. It throws if the graph holds
        // another implementation.
        val domains = graph.appDomainStorage.get() as AppDomainPreferences
        val splash = open(SplashActivity::class.java)
        // The splash picks its next screen by itself, and the chooser is built from the intent it
        // started, so that intent's extras reach the chooser.
        val choice = starts(splash, TelveRiaActivity::class.java)!!
        val chooser = open(TelveRiaActivity::class.java, choice)
        // Rows appear only after the country list has loaded and been laid out.
        settle { rows(chooser.window.decorView).isNotEmpty() }
        // The chooser's title is drawn above the countries.
        assertEquals(app.getString(R.string.country_picker_title), labelOver(chooser.findViewById(R.id.telveria_title), rows(chooser.window.decorView).first()))
        // A finger's tap on the first country's row: no view lies over it.
        tap(rows(chooser.window.decorView).first())
        // The domain is read only after the onboarding start is seen, which shows that the tap has
        // been handled.
        assertTrue(starts(chooser, OnBoardingActivity::class.java) != null)
        // Kept so it can be compared with the stored id after the shop change at the end.
        val first = domains.getAppDomainId()
        assertTrue(domains.hasAppDomainId())

        // Signed in, the home shell's account tab opens settings, whose shop entry changes the country.
        graph.signIn()
        // The backend knows the customer: a refused call would sign the user out.
        AccountRoutes.accounts(backend)[(graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!] =
            AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        // Granted before the home shell is built, so the shell finds the notification permission
        // already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val home = open(SolnoMexActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        // shown searches nested child managers and counts only resumed fragments, so a tab
        // fragment that is added but not resumed does not end the wait.
        settle { home.supportFragmentManager.shown(UserAccountOverviewFragment::class.java) != null }
        val settingsEntry = home.getString(R.string.settings_title)
        var entry: SemanticsNode? = null
        // The entry is a Compose node, not a view. It must match both the text and an OnClick
        // action, so a plain label with the same words is skipped.
        settle { nodes(home.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == settingsEntry && SemanticsActions.OnClick in it.config }?.also { entry = it } != null }
        // On failure the message lists every node text that was found, which shows what the tab
        // actually drew.
        checkNotNull(entry) { nodes(home.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") } }
        entry!!.tap(home.window.decorView)
        settle { home.supportFragmentManager.shown(SettingsFragment::class.java) != null }
        // The view bound as contactUs is the one whose tap must open PrinoTraFragment, as the next
        // wait requires.
        tap(home.supportFragmentManager.shown(SettingsFragment::class.java)!!.binding.contactUs)
        settle { home.supportFragmentManager.shown(PrinoTraFragment::class.java) != null }
        val shops = home.supportFragmentManager.shown(PrinoTraFragment::class.java)!!
        // Waits until the shop list has rows with click listeners, and the first such row is the
        // one tapped.
        settle { rows(shops.requireView()).any { it.hasOnClickListeners() } }
        tap(rows(shops.requireView()).first { it.hasOnClickListeners() })
        // The tapped shop shows a confirmation dialog, and getLatestDialog returns the one shown
        // most recently.
        settle { ShadowDialog.getLatestDialog() != null }
        // The confirm button names the country that the shop changes to.
        val confirm = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        tap(confirm)
        // Confirming starts the home shell again, and that start is awaited before the presenter
        // is read.
        assertTrue(starts(home, SolnoMexActivity::class.java) != null)
        // The button text must end with a space followed by the selected shop's country name.
        assertTrue(confirm.text.endsWith(" " + shops.presenter.selectedShop!!.countryName))
        // The stored domain id must now differ from the one that the first-run choice stored.
        assertNotEquals(first, domains.getAppDomainId())
    }
}
