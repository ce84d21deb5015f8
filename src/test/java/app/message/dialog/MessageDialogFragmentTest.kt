/*
 * Shows the message dialog over the home shell once for each button, and checks that a tap on that
 * button hands its value to a fragment result listener and removes the dialog. Each round
 * registers a listener for the result key and shows a fresh dialog under the tag "message". It
 * steps the main looper until the dialog's view is shown with a width, taps the button as a finger
 * would, and compares what that round collected.
 */
package app.message.dialog

import android.os.Looper
import android.view.View
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import de.fenrorel.lounge.R
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class MessageDialogFragmentTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** A tap on the message dialog's positive or negative button hands on which one it was and closes the dialog. */
    @Test
    fun eachButtonPostsItsResultAndClosesTheDialog() {
        appGraph().run { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        val fragments = host.supportFragmentManager
        // Each button's id paired with the value the dialog is expected to post for it; the loop
        // runs the positive button first.
        for ((button, value) in listOf(R.id.mdf_positive_button to MessageDialogFragment.POSITIVE_BUTTON_VALUE,
                R.id.mdf_negative_button to MessageDialogFragment.NEGATIVE_BUTTON_VALUE)) {
            // A new list each round, so the assertion sees only this round's result.
            val results = mutableListOf<String?>()
            // Registering under the same key replaces the previous round's listener, so only one
            // listener hears each result; it receives results while the host is at least started.
            fragments.setFragmentResultListener(MessageDialogFragment.FRAGMENT_RESULT_KEY, host) { _, it -> results += it.getString(MessageDialogFragment.BUTTON_CLICKED_KEY) }
            MessageDialogFragment.createDialog("Notice", R.string.app_helpers_description_2).show(fragments, "message")
            val shown = { (fragments.findFragmentByTag("message") as MessageDialogFragment?)?.view?.let { it.isShown && it.width > 0 } == true }
            // At most 100 steps of 50 ms, five seconds of looper time; tap needs a width above
            // zero, which shown already demands.
            repeat(100) { if (!shown()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            val dialog = fragments.findFragmentByTag("message") as MessageDialogFragment
            check(shown()) { "not laid out: attached=${dialog.view?.isAttachedToWindow} showing=${dialog.dialog?.isShowing} size=${dialog.view?.width}x${dialog.view?.height}" }
            composition.picture(dialog.requireView(), "message-dialog")
            composition.tap(dialog.requireView().findViewById<View>(button))
            // Lets the click, the result delivery and the dialog's removal run on the main looper
            // before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Exactly one entry, the tapped button's value; a second post or none would change the
            // list.
            assertEquals(listOf(value), results)
            assertNull(fragments.findFragmentByTag("message"))
        }
    }
}
