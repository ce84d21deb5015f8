package app.categorytab

import swipe.SwipePager

// The kind of TabSelectionListener that no file constructs (CategoryTabsController builds kind 0):
// kind 1's branch of onTabSelected moved text unchanged out of the build.
abstract class TabSelectionListenerPending {
    fun onTabSelected(kind: Int, target: Any, tab: com.google.android.material.tabs.TabLayout.Tab) {
        when (kind) {
            // tab.position is used as the page index unchanged, so tab order must match page
            // order.
            1 -> (target as SwipePager).setCurrentItem(tab.position)
        }
    }
}
