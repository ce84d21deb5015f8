package de.fenrorel.lounge.solnomex.ui

import android.os.Looper
import android.view.View
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.ui.account.UserAccountOverviewFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class SolnoMexActivityTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /** The home shell opens on the home tab, its bar without the search item that the config leaves out; a tapped tab is shown in its place, and back at that tab's root leaves the shell. */
    @Test
    fun aTappedTabReplacesHomeAndBackAtItsRootLeavesTheShell() {
        appGraph().run { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(SolnoMexActivity::class.java).setup()
        val home = controller.get()
        idle()
        assertTrue(home.tabFragmentController.getCurrentFragment() is SolnoMexFragment)
        // Search is off in the default config: its item is hidden, as the tabs were built without it.
        assertFalse(home.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_bar_search).isVisible)

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        idle()
        assertTrue(home.tabFragmentController.getCurrentFragment() is UserAccountOverviewFragment)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.account_container).visibility)
        assertEquals(View.INVISIBLE, home.findViewById<View>(R.id.home_container).visibility)
        assertFalse(home.isFinishing)

        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
        controller.pause().stop().destroy()
    }
}
