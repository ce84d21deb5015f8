/*
 * Signs in, registers an account with the in-process Backend, opens the home activity and walks
 * from the account tab through personal details to the change-e-mail form. It checks the form's
 * labels, fill colours and refusals before the change goes through. The form's view binding drives
 * the inputs, and settle advances the looper until a condition holds, since each submission is
 * answered asynchronously. The shared account object is read directly to confirm that the e-mail
 * changed only on the last, valid submission. The tap, label and picture helpers come from
 * composition.
 */
package de.fenrorel.lounge.ui.account

import android.Manifest
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.TestLoungeApp
import composition.fieldLabels
import composition.labelOver
import composition.picture
import composition.tap
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.databinding.ChangeEmailFragmentBinding
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class ChangeEmailTest {
    private val backend = Backend().start()
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Polls until for at most 300 rounds of 50 ms fake time plus a 20 ms real sleep, giving the
     * backend thread time to reply; on timeout it just returns and the next assertion reports the
     * failure.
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
     * Null when the node carries no text, so such a node never equals a searched string.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** The colour that the input of field is filled with, at its centre. */
    private fun fillOf(field: LuxTextFieldView): Int = (field.inputEditText.background as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    /** From the account tab's personal details the e-mail changes with the password (after a wrong one), and the details show it. */
    @Test
    fun theEmailChangesFromThePersonalDetails() {
        val app = RuntimeEnvironment.getApplication()
        // Zero animator scale ends animations immediately, so the waits don't depend on them.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        // Kept so its fields can be read after each submission; the assertions on email expect the
        // backend to update this same object.
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace").also { AccountRoutes.accounts(backend)[token] = it }
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()
        // Switches the bottom navigation to the account tab before any row is searched.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        // Waits until a node shows exactly text and has a click action, then searches again and
        // taps it through composition's tap with the decor view, so the node comes from the latest
        // semantics tree.
        fun tap(text: String) {
            val node = { nodes(home.window.decorView).firstOrNull { it.text() == text && SemanticsActions.OnClick in it.config } }
            settle { node() != null }
            node()!!.tap(home.window.decorView)
        }
        tap(home.getString(R.string.set_privacy_data))
        tap("Change e-mail")
        // Null until the form fragment is resumed, and null again once it has closed, which the
        // final wait relies on.
        val form = { home.supportFragmentManager.shown().filterIsInstance<ChangeEmailFragment>().firstOrNull() }
        settle { form() != null }
        // Binds to the form's existing view, so the fields below are the ones on screen.
        ChangeEmailFragmentBinding.bind(form()!!.requireView()).run {
            // Each field's label is drawn above it, and the current address's above it.
            assertEquals(listOf(R.string.change_email_new_email, R.string.change_email_confirm_email, R.string.change_email_password).map(home::getString), fieldLabels(root))
            val current = home.getString(R.string.change_email_current_email)
            // single fails unless exactly one view under the form contains the current-address
            // label's text.
            val label = ArrayList<View>().also { root.findViewsWithText(it, current, View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
            assertEquals(current, labelOver(label, emailTextView))
            assertEquals("ada@example.com", emailTextView.text.toString())
            // The password's input is filled light, so that it reads as a field and the dots typed in it stand out.
            val typed = passwordEditTextField.inputEditText.currentTextColor
            // The plain fill is sampled before any error so it can be compared with the fill after
            // a refusal; the typed text colour must contrast with it at a ratio of at least 4.5 to
            // 1.
            val normal = fillOf(passwordEditTextField)
            assertTrue(ColorUtils.calculateContrast(typed, normal) >= 4.5)
            newEmailEditTextField.setText("ada@lovelace.example")
            // A confirmation that differs is refused with its message, and the address stays.
            confirmEmailEditTextField.setText("ada@lovelace.exampel")
            passwordEditTextField.setText("secret")
            composition.tap(changeEmailSubmit)
            val mismatch = "The e-mail addresses do not match."
            // findViewsWithText matches views whose text contains mismatch, ignoring case; the
            // message counts only if one of them is actually shown.
            val mismatchShown = { ArrayList<View>().also { home.window.decorView.findViewsWithText(it, mismatch, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } }
            settle(mismatchShown)
            assertEquals("ada@example.com", account.email)
            assertTrue(mismatchShown())
            // Restores a matching confirmation so the next refusal can only come from the
            // password.
            confirmEmailEditTextField.setText("ada@lovelace.example")
            // A wrong password is refused on the field, which draws the refusal; the next try is sent again.
            passwordEditTextField.setText("wrong")
            composition.tap(changeEmailSubmit)
            val refusal = home.getString(R.string.email_wrong_password)
            // The refusal must appear on the password field's own error view, with exactly that
            // text.
            settle { passwordEditTextField.errorView.run { isShown && text.toString() == refusal } }
            picture(root, "change-email-refused")
            // height > 0 checks that the error view was laid out with room, not just made visible.
            assertTrue(passwordEditTextField.errorView.run { isShown && height > 0 && text.toString() == refusal })
            // After the refusal the field is filled in another light colour.
            assertTrue(fillOf(passwordEditTextField) != normal && ColorUtils.calculateContrast(typed, fillOf(passwordEditTextField)) >= 4.5)
            // The refused request must have ended the loading state before the next try.
            assertFalse(form()!!.viewModel.uiState.value.isLoading)
            passwordEditTextField.setText("secret")
            // Checked at once, without settle: editing the password must hide the error straight
            // away.
            assertFalse(passwordEditTextField.errorView.isShown)
            composition.tap(changeEmailSubmit)
        }
        // The change is complete once the form has closed and a Compose node showing the new
        // address is on screen.
        settle { form() == null && nodes(home.window.decorView).any { it.text() == "ada@lovelace.example" } }

        // The backend has stored the new address on the shared account object.
        assertEquals("ada@lovelace.example", account.email)
        assertTrue(nodes(home.window.decorView).any { it.text() == "ada@lovelace.example" })
    }
}
