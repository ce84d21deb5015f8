/*
 * Walks through the personal details from the account tab. The overview shows the account, and the
 * edit form splits the stored phone into dialling code and number. The code picker lists codes
 * beside their flags, and a save sends the new first name and phone to the backend. The backend
 * account is registered under the signed-in token before the activity is built, and a local tap
 * helper finds Compose rows by their exact text. The edit fragment is looked up anew through
 * edit() at each step, since it appears only after a tap and is gone after the save.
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
import androidx.recyclerview.widget.RecyclerView
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import brisavel.BrisaVelFragment
import composition.labelOver
import composition.picture
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.appdomain.model.PhoneCode
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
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
class PersonalDetailsEditFragmentTest {
    /**
     * One backend per test instance; teardown stops it after the activity.
     */
    private val backend = Backend().start()
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        // Closes the activity when one was built.
        screen?.pause()?.stop()?.destroy()
        // Lets posted work finish before the backend stops.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Polls up to 300 rounds of 50 ms looper time each and returns quietly if the condition never
     * holds.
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
     * Null for nodes without text.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** From the account tab the personal details show the customer; their edit form splits the phone into dialling code and number, the code picker lists the codes, and the saved names and phone reach the backend and the details, with a confirmation. */
    @Test
    fun thePersonalDetailsAreShownEditedAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        // The stored phone splits into PhoneCode.Austria and "30123456", which the edit form's
        // checks expect.
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace", "+4330123456").also { AccountRoutes.accounts(backend)[token] = it }
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        // Waits for the first clickable node whose joined text equals text and runs its click
        // action. The !! fails the test if the node never appears.
        fun tap(text: String) {
            val node = { nodes(home.window.decorView).firstOrNull { it.text() == text && SemanticsActions.OnClick in it.config } }
            settle { node() != null }
            node()!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        tap(home.getString(R.string.set_privacy_data))
        // All texts of the Compose nodes under the window; nodes without text are dropped.
        val texts = { nodes(home.window.decorView).mapNotNull { it.text() } }
        // Waits for the full name, the email, the phone and the account's customer number.
        // containsAll ignores order and extra texts.
        settle { texts().containsAll(listOf("Ada Lovelace", "ada@example.com", "+4330123456", account.customerNumber)) }
        // The failure message lists every text found.
        assertTrue(texts().toString(), texts().containsAll(listOf("Ada Lovelace", "ada@example.com", "+4330123456", account.customerNumber)))

        // A literal text, so this step depends on the English wording.
        tap("Edit")
        val edit = { home.supportFragmentManager.shown().filterIsInstance<PersonalDetailsEditFragment>().firstOrNull() }
        settle { edit() != null }
        assertEquals(PhoneCode.Austria, edit()!!.selectedPhoneCode)
        assertEquals("30123456", edit()!!.binding.personalDetailsPhoneInput.text.toString())
        // Each field's label is drawn above it.
        assertEquals(listOf(R.string.personal_details_first_name, R.string.personal_details_last_name, R.string.personal_details_phone, R.string.personal_details_fashion_preference).map(home::getString),
            edit()!!.binding.run { listOf(personalDetailsFirstnameLabel to personalDetailsFirstnameInput, personalDetailsLastnameLabel to personalDetailsLastnameInput,
                personalDetailsPhoneLabel to personalDetailsPhoneInput, fashionPreferenceLabel to fashionPreferenceRadioGroup) }.map { (label, field) -> labelOver(label, field) })
        // The phone-code picker lists the codes; the first (Germany's) is chosen.
        edit()!!.binding.personalDetailsPhoneCodeButton.performClick()
        // The picker is found as a resumed BrisaVelFragment, and its recycler holds the code rows.
        val codes = { home.supportFragmentManager.shown().filterIsInstance<BrisaVelFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // ?: 0 keeps the loop waiting while the picker or its list is not there yet.
        settle { (codes()?.childCount ?: 0) > 0 }
        // Each row's flag lies beside its code.
        val row = codes()!!.getChildAt(0)
        // The icon must be shown, and its right edge must not pass the title's left edge.
        assertTrue(row.findViewById<View>(R.id.icon).run { isShown && right <= row.findViewById<View>(R.id.title).left })
        picture(row, "phone-codes")
        composition.tap(row)
        // Picking a row updates the edit fragment's selection only after the looper runs, hence
        // the wait.
        settle { edit()!!.selectedPhoneCode == PhoneCode.Germany }
        assertEquals(PhoneCode.Germany, edit()!!.selectedPhoneCode)
        edit()!!.binding.personalDetailsFirstnameInput.setText("Augusta")
        // Only the digits after the code are typed; the chosen code is added in front on save.
        edit()!!.binding.personalDetailsPhoneInput.setText("4711")
        // The save button says what it does, and a finger on it saves.
        val update = edit()!!.binding.personalDetailsUpdateButton
        // The button's text must equal its string resource.
        assertEquals(home.getString(R.string.personal_details_update), update.text.toString())
        composition.tap(update)
        // The overview shows the saved details with its confirmation.
        val shown = listOf("Augusta Lovelace", "+494711", home.getString(R.string.personal_details_result_handler_0058))
        // Waits until the edit fragment is gone and the overview shows the new name, the phone
        // built from Germany's code and "4711", and the confirmation string.
        settle { edit() == null && texts().containsAll(shown) }

        // The backend account holds the new first name, the unchanged last name and the phone
        // "+494711".
        assertEquals(listOf("Augusta", "Lovelace", "+494711"), listOf(account.firstName, account.lastName, account.phone))
        // The failure message lists the texts the overview shows.
        assertTrue(texts().toString(), texts().containsAll(shown))
    }
}
