package de.fenrorel.lounge.ui.main

import de.fenrorel.lounge.base.R

/**
 * The older home shell's bottom bar: its tabs, the buttons in menu order, and the menu they come from. Without the
 * recently viewed feature the bar has no recent button (BottomBarConfigWithRecent adds it).
 */
open class BottomBarConfig {

    enum class Tab {
        TAB_HOME,
        TAB_ACCOUNT,
        TAB_RECENT,
        TAB_SETTINGS;

        companion object {
            /** The tab saved under its ordinal (BaseHomeActivity's saved state). */
            fun fromInt(ordinal: Int): Tab = values()[ordinal]
        }
    }

    enum class Button {
        BUTTON_HOME,
        BUTTON_CART,
        BUTTON_ACCOUNT,
        BUTTON_RECENT,
        BUTTON_SETTINGS
    }

    /**
     * Each read builds a new array, so a caller that changes one leaves later reads untouched.
     */
    open fun tabs(): Array<Tab> = arrayOf(
                Tab.TAB_HOME,
                Tab.TAB_ACCOUNT,
                Tab.TAB_RECENT,
                Tab.TAB_SETTINGS).filter { buttonForTab(it) in buttons() }.toTypedArray()

    open fun buttons(): Array<Button> = arrayOf(Button.BUTTON_HOME, Button.BUTTON_CART, Button.BUTTON_ACCOUNT, Button.BUTTON_SETTINGS)

    open fun navigationMenu(): Int = R.menu.main_navigation

    /** The button at a menu position. */
    fun button(position: Int): Button = buttons()[position]

    fun indexOf(button: Button): Int = buttons().indexOf(button)

    fun indexOf(tab: Tab): Int = tabs().indexOf(tab)

    /** The button that selects a tab (same name after the prefix). */
    fun buttonForTab(tab: Tab): Button = Button.valueOf("BUTTON_" + tab.name.removePrefix("TAB_"))
}
