/*
 * Manages the fragments of the main screen, with one container view per tab. Each tab has a root
 * fragment tagged "tab" plus its index, added once by initialize, and a stack of tags for
 * fragments pushed on top of it. The top of that stack, or the root when it is empty, is the tab's
 * current fragment. Every switch, push and pop clears userVisibleHint on the outgoing fragment and
 * sets it on the incoming one. setContainers must run before initialize, because container ids
 * come from tabViews.
 */
package de.fenrorel.lounge.ui.main

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.View
import android.widget.FrameLayout

import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import de.fenrorel.lounge.settings.ui.SettingsFragment
import de.fenrorel.lounge.ui.Resettable
import de.fenrorel.lounge.ui.account.UserAccountFragment

import java.util.ArrayDeque

class MainTabAdapter(
        private val fragmentManager: FragmentManager,
        private val homeFragmentBuilder: () -> Fragment,
        private val bottomBarConfig: BottomBarConfig) {

    companion object

    private lateinit var tabViews: Map<BottomBarConfig.Tab, View>

    // one stack per tab, each stack contains the tags of the fragments
    private val fragmentStacks: Array<ArrayDeque<String>> = Array(bottomBarConfig.tabs().size, { ArrayDeque<String>() })
    /**
     * Stays TAB_HOME until setVisibleTab is called.
     */
    private var selectedTab: BottomBarConfig.Tab = BottomBarConfig.Tab.TAB_HOME

    fun initialize() {
        // Every root starts with its hint cleared, so none counts as visible until
        // setVisibleTab(tab, true).
        bottomBarConfig.tabs().forEach { addMainTabFragment(it).userVisibleHint = false }
    }

    fun setContainers(containers: Map<BottomBarConfig.Tab, View>) {
        tabViews = containers
    }

    private fun createRootFragment(tab: BottomBarConfig.Tab): Fragment {
        return when (tab) {
            BottomBarConfig.Tab.TAB_HOME -> homeFragmentBuilder()
            BottomBarConfig.Tab.TAB_ACCOUNT -> UserAccountFragment.newInstance()
            BottomBarConfig.Tab.TAB_RECENT -> RecentArticlesFragment.newInstance()
            BottomBarConfig.Tab.TAB_SETTINGS -> SettingsFragment()
        }
    }

    /**
     * This stable tag lets addMainTabFragment find an existing root after recreation instead of
     * adding a second one.
     */
    fun getMainTabFragmentTag(tab: BottomBarConfig.Tab): String {
        return "tab" + bottomBarConfig.indexOf(tab)
    }

    /**
     * Checks the stack of the tab passed in, not that of selectedTab; true when nothing is pushed
     * above the root.
     */
    fun hasEmptyStackInSelectedTab(tab: BottomBarConfig.Tab): Boolean = fragmentStack(tab).size == 0

    fun saveState(outState: Bundle) {
        // Stacks are stored by array index under keys tab0, tab1 and so on, and restoreState reads
        // the same keys, so the tabs() order must match between save and restore.
        fragmentStacks.forEachIndexed { i, stack ->
            outState.putStringArrayList("tab" + i, ArrayList(stack))
        }
    }

    fun restoreState(savedInstanceState: Bundle) {
        bottomBarConfig.tabs().forEachIndexed { i, tab ->
            fragmentStacks[i] = ArrayDeque(savedInstanceState.getStringArrayList("tab" + i))
        }
    }

    private fun fragmentStack(tab: BottomBarConfig.Tab) = fragmentStacks[bottomBarConfig.indexOf(tab)]

    private fun getTopTagForTab(tab: BottomBarConfig.Tab): String {
        // ArrayDeque.push adds at the head, so peekFirst returns the most recently pushed tag.
        return if (hasEmptyStackInSelectedTab(tab)) getMainTabFragmentTag(tab) else fragmentStack(tab).peekFirst()
    }

    private fun popTopTagForTab(tab: BottomBarConfig.Tab): String {
        return fragmentStack(tab).pop()
    }

    private fun createTagForNewFragment(tab: BottomBarConfig.Tab):String {
        // The third fragment pushed onto the tab at index 1 gets "tabfragment:1,2". After a pop
        // the size shrinks, so the next push reuses the removed fragment's tag.
        return "tabfragment:" + bottomBarConfig.indexOf(tab) + "," + fragmentStack(tab).size
    }

    private fun addFragment(tab: BottomBarConfig.Tab, tag: String) {
        fragmentStack(tab).push(tag)
    }

    private fun addMainTabFragment(tab: BottomBarConfig.Tab): Fragment {
        // A root that the FragmentManager already holds under its tag is reused; only otherwise is
        // a new one created and committed.
        val fragment = fragmentManager.findFragmentByTag(getMainTabFragmentTag(tab)) ?:
                createRootFragment(tab).apply {
                    fragmentManager.beginTransaction()
                            .add(getFragmentContainer(tab), this, getMainTabFragmentTag(tab))
                            .commit()
                }
        return fragment
    }

    fun setVisibleTab(tab: BottomBarConfig.Tab, makeVisible: Boolean) {
        // The hint is cleared on the current fragment of the old tab, before selectedTab changes.
        getCurrentFragment()?.userVisibleHint = false

        // Other containers become INVISIBLE, not GONE, so they keep their place in the layout.
        tabViews.forEach { entry -> entry.value.visibility = if (entry.key == tab) View.VISIBLE else View.INVISIBLE }
        selectedTab = tab

        if (makeVisible) getCurrentFragment()?.userVisibleHint = true
    }

    private fun getFragmentContainer(tab: BottomBarConfig.Tab): Int {
        // Throws if setContainers was not called with a view for this tab.
        return tabViews[tab]!!.id
    }

    fun goBackOnCurrentTab() {
        // Committing after the state is saved would throw IllegalStateException, so the call does
        // nothing then.
        if (fragmentManager.isStateSaved) return
        getCurrentFragment()?.userVisibleHint = false
        // pop throws NoSuchElementException on an empty stack, so the selected tab needs at least
        // one pushed fragment. After the removal, the new top receives the hint.
        fragmentManager.findFragmentByTag(popTopTagForTab(selectedTab))?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }
        getCurrentFragment()?.userVisibleHint = true
    }

    fun getCurrentFragment(): Fragment? {
       return fragmentManager.findFragmentByTag(getTopTagForTab(selectedTab))
    }

    fun addFragmentToCurrentTab(fragmentToAdd: Fragment) {
        addFragmentToTab(fragmentToAdd, selectedTab)
    }

    fun addFragmentToTab(fragmentToAdd: Fragment, tab: BottomBarConfig.Tab) {
        // Returns without pushing a tag when the state is saved, so the fragment is never added.
        if (fragmentManager.isStateSaved) return
        getCurrentFragment()?.userVisibleHint = false
        // The tag is built before the push, so its index equals the old stack size.
        val tag = createTagForNewFragment(tab)
        fragmentManager
                .beginTransaction()
                .add(getFragmentContainer(tab), fragmentToAdd, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        addFragment(tab, tag)
        fragmentToAdd.userVisibleHint = true
    }

    /**
     * Pops pushed fragments one at a time. Only when nothing was popped is the root asked to
     * reset, if it implements Resettable, so the first call on a deep tab only returns to the
     * root.
     */
    fun resetTab(tab: BottomBarConfig.Tab) {
        var remainingTabsEmpty = true
        while (!hasEmptyStackInSelectedTab(tab)) {
            goBackOnCurrentTab()
            remainingTabsEmpty = false
        }
        if (remainingTabsEmpty) {
            (fragmentManager.findFragmentByTag(getMainTabFragmentTag(tab)) as? Resettable)?.reset()
        }
    }
}
