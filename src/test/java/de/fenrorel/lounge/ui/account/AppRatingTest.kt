/*
 * Drives the whole home activity under Robolectric against an in-process Backend to check two
 * things: the account tab's rate-the-app entry opens a rating dialog, and that dialog's e-mail
 * button sends feedback that begins with the account holder's name and address. Each step waits
 * with settle, which advances the main looper's fake clock and polls a condition, because the UI
 * reaches each state only after queued work and backend replies. Compose rows are found through
 * nodes, which walks the view tree into each Compose host's semantics tree. Nested fragments are
 * found through all.
 */
package de.fenrorel.lounge.ui.account

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.account.AppRatingDialogFragment
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "h1600dp")
class AppRatingTest {
    /**
     * Started as the instance is built; JUnit 4 makes a new instance for each test method, so each
     * test gets its own backend, which the teardown stops.
     */
    private val backend = Backend().start()
    /**
     * Set once the activity is built so the teardown can end its lifecycle; if setup fails before
     * that it stays null and the safe calls skip it.
     */
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        // Runs the work that pausing, stopping and destroying posted to the main looper while the
        // backend still answers.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Up to 300 rounds: advance the fake clock by 50 ms and run what falls due, check until, then
     * sleep 20 ms of real time so other threads, such as the backend's, can reply. After about 15
     * s of fake time it returns quietly even if until never held, so the assertion that follows
     * reports the failure.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first, each fragment before its own children, so fragments hosted inside other
     * fragments are found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The Compose nodes under view. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null for nodes without text; several text parts are joined by spaces, so a node equals a
     * searched string only if it carries exactly that text.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** The account tab's rate-the-app row opens the rating prompt, whose e-mail button sends feedback with the customer's details. */
    @Test
    fun rateTheAppOpensThePromptWithTheFeedbackDetails() {
        val app = RuntimeEnvironment.getApplication()
        // A zero animator scale makes animations end at once, so transitions and the dialog don't
        // hold the waits up.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The notification permission is already held when the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        // The ID token from the sign-in keys the backend's account map below.
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        AccountRoutes.accounts(backend)[token] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        // setup() takes the activity through create, start and resume; the controller is kept in
        // screen for the teardown.
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        val rate = home.getString(R.string.account_rate_app)
        // Waits until the row's text is composed, then invokes the click action of the first node
        // with that text that has one, since the text may also sit on a node without a click
        // action.
        settle { nodes(home.window.decorView).any { it.text() == rate } }
        nodes(home.window.decorView).first { it.text() == rate && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The dialog counts only once resumed; single then fails if there is no rating dialog or
        // more than one.
        settle { home.supportFragmentManager.all().any { it is AppRatingDialogFragment && it.isResumed } }
        val prompt = home.supportFragmentManager.all().filterIsInstance<AppRatingDialogFragment>().single()

        prompt.requireView().findViewById<View>(R.id.email_feedback_button).performClick()
        // The button starts a chooser whose EXTRA_INTENT carries the e-mail intent; its body must
        // begin with the full name on one line and the address on the next, and the assertion's
        // message shows the actual text on failure.
        val chooser = shadowOf(app).nextStartedActivity
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = email.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Ada Lovelace\nada@example.com\n"))
    }
}
