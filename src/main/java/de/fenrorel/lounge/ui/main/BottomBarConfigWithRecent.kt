/*
 * Configuration chosen by BottomBar when the RecentArticles toggle is on. It lists four tabs and
 * five buttons, with the recent entries between account and settings, and names the menu resource
 * that BottomBar inflates.
 */
package de.fenrorel.lounge.ui.main

import de.fenrorel.lounge.base.R

open class BottomBarConfigWithRecent: BottomBarConfig() {

    override fun tabs(): Array<BottomBarConfig.Tab> = arrayOf(
            BottomBarConfig.Tab.TAB_HOME,
            BottomBarConfig.Tab.TAB_ACCOUNT,
            BottomBarConfig.Tab.TAB_RECENT,
            BottomBarConfig.Tab.TAB_SETTINGS)

    /**
     * BUTTON_CART has no matching entry in tabs(), so there is one more button than tabs.
     */
    override fun buttons(): Array<BottomBarConfig.Button> = arrayOf(
            BottomBarConfig.Button.BUTTON_HOME,
            BottomBarConfig.Button.BUTTON_CART,
            BottomBarConfig.Button.BUTTON_ACCOUNT,
            BottomBarConfig.Button.BUTTON_RECENT,
            BottomBarConfig.Button.BUTTON_SETTINGS)

    override fun navigationMenu(): Int = R.menu.main_navigation_with_recent
}
