/*
 * Runs the home activity under Robolectric against an in-process Backend and changes the account's
 * password through the account tab's personal details. It submits three times: with a confirmation
 * that differs, with a wrong current password, and finally with the right one. After each refusal
 * the shared account object must still hold the old password. After the last submission it holds
 * the new one, and the form has given way to the personal details overview. submit rebinds the
 * form's current view for every try, and settle pumps the looper until each reply has been drawn.
 */
package de.fenrorel.lounge.ui.account

import android.Manifest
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
import app.di3.TestLoungeApp
import composition.fieldLabels
import composition.picture
import composition.tap
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.databinding.ChangePasswordFragmentBinding
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class ChangePasswordFragmentTest {
    /**
     * A fresh backend for each test instance, started at construction and stopped in the teardown.
     */
    private val backend = Backend().start()
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        // Safe calls skip the lifecycle steps when setup never stored a controller.
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * At most 300 rounds of 50 ms looper time plus 20 ms of real sleep; if until never becomes
     * true it returns without failing, and the next check fails instead.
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

    /** The texts of the Compose nodes under view, and their click actions, laid out where the next frame draws them. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList() }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Joins a node's text parts with spaces, or gives null when it has none.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** From the account tab's personal details, a wrong current password is refused and the right one changes it. */
    @Test
    fun aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        // The backend holds this object, so its password field shows whether a submission was
        // accepted.
        val account = AccountRoutes.Account("ada@example.com", "old-secret", "Ada", "Lovelace").also { AccountRoutes.accounts(backend)[token] = it }
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        // Re-queries the semantics after waiting, so the tapped node comes from the tree as it
        // stands once the clickable text appears.
        fun tap(text: String) {
            val node = { nodes(home.window.decorView).firstOrNull { it.text() == text && SemanticsActions.OnClick in it.config } }
            settle { node() != null }
            node()!!.tap(home.window.decorView)
        }
        tap(home.getString(R.string.set_privacy_data))
        tap("Change password")
        // Only resumed fragments count, so this turns null again once the form is left, which the
        // last wait uses.
        val form = { home.supportFragmentManager.shown().filterIsInstance<ChangePasswordFragment>().firstOrNull() }
        settle { form() != null }
        // Each field's label is drawn above it.
        assertEquals(listOf(R.string.change_password_current_password, R.string.change_password_new_password, R.string.change_password_confirm_password).map(home::getString),
            fieldLabels(form()!!.requireView()))
        // Every try fills all three fields, with the new password fixed and the confirmation
        // matching it unless given, then taps submit through composition's tap.
        fun submit(old: String, confirm: String = "new-secret-1") = ChangePasswordFragmentBinding.bind(form()!!.requireView()).run {
            currentPasswordEditTextField.setText(old)
            newPasswordEditTextField.setText("new-secret-1")
            confirmPasswordEditTextField.setText(confirm)
            composition.tap(submitButton)
        }

        // A confirmation that differs from the new password is refused with its message, and the password stays.
        submit("old-secret", confirm = "new-secret-2")
        // The message comes from the string resource click_router_0041 and is matched, ignoring
        // case, as a substring of any shown view's text.
        val mismatch = home.getString(R.string.click_router_0041)
        val mismatchShown = { ArrayList<View>().also { home.window.decorView.findViewsWithText(it, mismatch, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } }
        settle(mismatchShown)
        assertEquals("old-secret", account.password)
        assertTrue(mismatchShown())

        // A wrong current password is drawn as that field's error.
        submit("wrong")
        // Rebinds on every call so each check reads the form's current view.
        val field = { ChangePasswordFragmentBinding.bind(form()!!.requireView()).currentPasswordEditTextField }
        val refusal = home.getString(R.string.change_password_job_message_2)
        // Waits until the current-password field's error view is shown with exactly the refusal
        // text.
        settle { field().errorView.run { isShown && text.toString() == refusal } }
        picture(field(), "change-password-refused")
        assertTrue(field().errorView.run { isShown && height > 0 && text.toString() == refusal })
        // The refusal must not have queued a navigation, so the form stays open.
        assertTrue(form()!!.viewModel.uiState.value.navigationEvent == null)
        // The refused submission left the stored password unchanged.
        assertEquals("old-secret", account.password)

        // Right current password and a matching confirmation, so the form is expected to close.
        submit("old-secret")
        settle { form() == null }
        assertEquals("new-secret-1", account.password)
        // Among the resumed fragments, the personal details overview is back on screen.
        assertTrue(home.supportFragmentManager.shown().any { it is PersonalDetailsOverviewFragment })
    }
}
