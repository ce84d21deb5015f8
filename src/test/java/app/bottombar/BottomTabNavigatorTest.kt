/*
 * Exercises BottomTabNavigator on a plain FragmentActivity with two tab containers, each holding a
 * root Fragment tagged by getTabTag. The fixture builds the navigator, puts both containers in the
 * activity's layout and hands them to tabViews. It then adds each tab's root screen in one
 * commitNow, so every test starts with both roots added and nothing pushed. Navigator calls may
 * leave transactions pending, so the tests run executePendingTransactions before reading the
 * fragment manager.
 */
package app.bottombar

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.host.ComponentHost
import de.fenrorel.lounge.ui.BottomBarConfig.Tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home shell's tabs: switching shows the tab's container and resumes only its screen. */
@RunWith(RobolectricTestRunner::class)
class BottomTabNavigatorTest {

    /**
     * setup() takes the activity to resumed, so fragments added to it can reach RESUMED.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragmentManager = activity.supportFragmentManager
    /**
     * One FrameLayout per tab with a generated id, used as the container id in the fragment
     * transactions.
     */
    private val containers = listOf(Tab.TAB_HOME, Tab.TAB_ACCOUNT).associateWith { FrameLayout(activity).apply { id = View.generateViewId() } }
    private val navigator = BottomTabNavigator(fragmentManager, { Fragment() }, ComponentHost(0), false).apply {
        activity.setContentView(LinearLayout(activity).apply { containers.values.forEach(::addView) })
        tabViews = containers
        val transaction = fragmentManager.beginTransaction()
        // commitNow rather than commit, so the roots exist before any test body runs.
        containers.forEach { (tab, view) -> transaction.add(view.id, Fragment(), getTabTag(tab)) }
        transaction.commitNow()
    }

    /**
     * The !! fails the test at once if a tab's root screen is missing.
     */
    private fun screenOf(tab: Tab) = fragmentManager.findFragmentByTag(navigator.getTabTag(tab))!!

    @Test
    fun switchingTabsShowsTheTabAndResumesOnlyItsScreen() {
        // After the switch, the account container is VISIBLE and home is INVISIBLE rather than
        // GONE; the account screen is resumed while home's stops at STARTED.
        navigator.selectTab(Tab.TAB_ACCOUNT, true)
        fragmentManager.executePendingTransactions()

        assertEquals(View.VISIBLE, containers.getValue(Tab.TAB_ACCOUNT).visibility)
        assertEquals(View.INVISIBLE, containers.getValue(Tab.TAB_HOME).visibility)
        assertEquals(Lifecycle.State.RESUMED, screenOf(Tab.TAB_ACCOUNT).lifecycle.currentState)
        assertEquals(Lifecycle.State.STARTED, screenOf(Tab.TAB_HOME).lifecycle.currentState)
        assertSame(screenOf(Tab.TAB_ACCOUNT), navigator.getCurrentFragment())
    }

    @Test
    fun poppingATabRemovesItsPushedScreensAndReturnsToItsRoot() {
        val pushed = Fragment()
        fragmentManager.beginTransaction().add(containers.getValue(Tab.TAB_HOME).id, pushed, "pushed").commitNow()
        // Pushing by hand means two steps: add the fragment to home's container and put its tag on
        // home's stack, which getCurrentFragment then reports.
        navigator.stackFor(Tab.TAB_HOME).push("pushed")
        assertSame(pushed, navigator.getCurrentFragment())

        // With null as the target, every pushed screen is removed down to the tab's root.
        navigator.popUntil(Tab.TAB_HOME, null)
        fragmentManager.executePendingTransactions()

        assertNull(fragmentManager.findFragmentByTag("pushed"))
        assertSame(screenOf(Tab.TAB_HOME), navigator.getCurrentFragment())
    }

    @Test
    fun backInsideATabPopsItsPushedScreenAndPassesAtItsRoot() {
        val pushed = Fragment()
        fragmentManager.beginTransaction().add(containers.getValue(Tab.TAB_HOME).id, pushed, "pushed").commitNow()
        navigator.stackFor(Tab.TAB_HOME).push("pushed")

        // True here means a pushed screen was popped; at the root, the false at the end means
        // nothing was popped and back is left to the caller.
        assertTrue(navigator.currentFragmentCanGoBack())
        fragmentManager.executePendingTransactions()

        assertNull(fragmentManager.findFragmentByTag("pushed"))
        assertSame(screenOf(Tab.TAB_HOME), navigator.getCurrentFragment())
        assertFalse(navigator.currentFragmentCanGoBack())
    }
}
