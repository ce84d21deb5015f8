/*
 * Keeps a separate stack of fragment tags for each bottom-bar tab and shows the top fragment of
 * the selected tab, or the tab's root fragment when its stack is empty. Stacks and root tags are
 * both keyed by the tab's position in tabsFor(isStoreEnabled). Switching tabs hides the current
 * fragment, updates tab view visibility and selectedTab, then optionally shows the new current
 * fragment. Back presses and popUntil remove tags and their fragments, then show whatever is now
 * current.
 */
package app.bottombar

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.address.BottomBarTabs
import app.address.Resettable
import app.host.ComponentHost

import com.google.android.gms.internal.measurement.A1_2

import de.fenrorel.lounge.ui.BottomBarConfig

import java.util.ArrayDeque
import java.util.LinkedHashMap

import tortemex.com.google.protobuf.N2_2

class BottomTabNavigator(
    val fragmentManager: FragmentManager,
    val fragmentFactory: () -> Fragment,
    val controller: ComponentHost,
    val isStoreEnabled: Boolean
) {
    /**
     * Must be assigned before selectTab runs, or the lateinit read throws.
     */
    lateinit var tabViews: Map<BottomBarConfig.Tab, View>
    /**
     * One back stack of fragment tags per tab, indexed by the tab's position in
     * tabsFor(isStoreEnabled), so both lookups must use the same isStoreEnabled.
     */
    val tabStacks =
        Array(BottomBarTabs.tabsFor(isStoreEnabled).size) {
            ArrayDeque<String>()
        }
    var selectedTab = BottomBarConfig.Tab.TAB_HOME

    /**
     * A tab missing from tabsFor gives indexOf -1, so the array access throws.
     */
    fun stackFor(tab: BottomBarConfig.Tab): ArrayDeque<String> =
        tabStacks[BottomBarTabs.tabsFor(isStoreEnabled).indexOf(tab)]

    /**
     * The head of the deque is the newest pushed tag; an empty stack falls back to the tab's root
     * tag.
     */
    fun getCurrentFragment(): Fragment? {
        val tabTag =
            if (stackFor(selectedTab).isNotEmpty()) {
                stackFor(selectedTab).peekFirst()!!
            } else {
                getTabTag(selectedTab)
            }

        return fragmentManager.findFragmentByTag(tabTag)
    }

    /**
     * A back press within the selected tab: its topmost pushed fragment is removed and the one
     * below shown. False when the tab shows its root or a top-level fragment covers the tabs.
     */
    fun currentFragmentCanGoBack(): Boolean {
        val stack = stackFor(selectedTab)
        // A non-empty FragmentManager back stack means something covers the tabs, so that back
        // press is left to the caller.
        if (fragmentManager.backStackEntryCount > 0 || stack.isEmpty()) return false
        removeFromStack(selectedTab, stack.peekFirst()!!)
        commitCurrent(true)
        return true
    }

    /**
     * Built by N2_2.k from the tab's index and "tab", so a tab's root tag depends on
     * isStoreEnabled like its stack does.
     */
    fun getTabTag(tab: BottomBarConfig.Tab): String =
        N2_2.k(BottomBarTabs.tabsFor(isStoreEnabled).indexOf(tab), "tab")

    /**
     * The tag leaves the stack even when no fragment with that tag exists.
     */
    fun removeFromStack(tab: BottomBarConfig.Tab, tag: String) {
        stackFor(tab).remove(tag)
        val fragment = fragmentManager.findFragmentByTag(tag)
        if (null != fragment) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    /**
     * A null tag matches nothing, so every pushed fragment is removed. An empty stack instead
     * resets the root fragment if it is Resettable.
     */
    fun popUntil(tab: BottomBarConfig.Tab, tag: String?) {
        if (stackFor(tab).isEmpty()) {
            val fragment = fragmentManager.findFragmentByTag(getTabTag(tab))
            (fragment as? Resettable)?.reset()
        } else {
            // filter copies the tags into a list first, so removeFromStack can change the deque
            // while iterating.
            stackFor(tab)
                .filter { it != tag }
                .forEach { removeFromStack(tab, it) }
            commitCurrent(true)
        }
    }

    fun commitCurrent(isVisible: Boolean) {
        // Skipped after state is saved, because committing a fragment transaction then throws.
        if (!fragmentManager.isStateSaved) {
            val fragment = getCurrentFragment()
            if (null != fragment) A1_2.x(fragmentManager, fragment, isVisible)
        }
    }

    /**
     * Hides the old tab's current fragment before selectedTab changes; with commitNow false the
     * new one stays unshown until a later commitCurrent(true).
     */
    fun selectTab(tab: BottomBarConfig.Tab, commitNow: Boolean) {
        commitCurrent(false)
        tabViews.forEach {
            it.value.visibility =
                if (it.key == tab) View.VISIBLE
                else View.INVISIBLE
        }
        selectedTab = tab
        if (commitNow) commitCurrent(true)
    }
}
