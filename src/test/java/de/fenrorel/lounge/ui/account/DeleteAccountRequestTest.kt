/*
 * Drives the home shell in a Robolectric run from the account tab's personal details to the
 * deletion screen, and checks that a confirmed request marks the backend's account. Each test
 * instance starts its own fake backend. The activity controller is kept in screen, so teardown can
 * close the activity, drain the main looper and then stop the backend, in that order. settle polls
 * the main looper until a condition holds, while nodes and text let the test find Compose rows by
 * their words and fire their click actions.
 */
package de.fenrorel.lounge.ui.account

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.databinding.DeleteAccountRequestFragmentBinding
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class DeleteAccountRequestTest {
    /**
     * Started when the test instance is built, so each test method gets its own backend; stop()
     * shuts it down after the activity.
     */
    private val backend = Backend().start()
    /**
     * Null until the activity is built, so teardown skips the activity when a test fails before
     * that.
     */
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        // Each lifecycle call returns the controller, so the chain takes the activity all the way
        // to destroyed.
        screen?.pause()?.stop()?.destroy()
        // Runs the work that teardown posted while the backend still answers.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Each round advances the main looper's clock by 50 ms, then sleeps 20 ms of real time so
     * background threads can answer. Up to 300 rounds give 15 s of looper time. When time runs out
     * it returns without failing, so callers assert afterwards.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** The fragments that the home shell's tabs show, their children included. */
    private fun FragmentManager.shown(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.shown() }.filter { it.isResumed }

    /** The texts of the Compose nodes under view, and their click actions. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Joins a node's text pieces with spaces. A node without text gives null, which never equals a
     * looked-for string.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** From the account tab's personal details the deletion screen tells what it means, and a confirmed deletion request reaches the backend. */
    @Test
    fun aConfirmedDeletionIsRequested() {
        val app = RuntimeEnvironment.getApplication()
        // A zero animator scale makes animators finish at once instead of running across the idled
        // time.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        // Registered under the signed-in token before the activity is built, so the calls the
        // activity makes on start find this account.
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace").also { AccountRoutes.accounts(backend)[token] = it }
        // setup() runs create, start and resume. The controller is stored at once so teardown can
        // reach it.
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        // Finds the first node whose whole joined text equals text and which has a click action,
        // waits for it and invokes the action. If the node never appears, the !! fails the test.
        fun tap(text: String) {
            val node = { nodes(home.window.decorView).firstOrNull { it.text() == text && SemanticsActions.OnClick in it.config } }
            settle { node() != null }
            node()!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        tap(home.getString(R.string.set_privacy_data))
        // A literal text, so this step depends on the English wording of that row.
        tap("Delete account")
        val request = { home.supportFragmentManager.shown().filterIsInstance<DeleteAccountRequestFragment>().firstOrNull() }
        settle { request() != null }
        // Binding the fragment's existing view gives typed access to its widgets without inflating
        // anything.
        val binding = DeleteAccountRequestFragmentBinding.bind(request()!!.requireView())
        // The screen tells what the deletion means: its title, four points and the button's word.
        listOf(binding.title, binding.firstBullet, binding.secondBullet, binding.thirdBullet, binding.fourthBullet, binding.deleteButton)
            .forEach { assertTrue(it.resources.getResourceEntryName(it.id), it.isShown && it.text.isNotBlank()) }
        // The click shows an AlertDialog, the latest one that ShadowDialog records. Its positive
        // button confirms the deletion.
        binding.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { account.deletionRequested }

        // Asserted again after settle, since settle gives up without failing.
        assertTrue(account.deletionRequested)
    }
}
