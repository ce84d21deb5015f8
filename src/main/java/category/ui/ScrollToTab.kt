/*
 * Action that asks the category tab to scroll to a tab.
 */
package category.ui

import state.CategoryTabAction

/**
 * trackClick defaults to false, so scrolls are untracked unless asked.
 */
data class ScrollToTab(val tabTag: String, val trackClick: Boolean = false) : CategoryTabAction
