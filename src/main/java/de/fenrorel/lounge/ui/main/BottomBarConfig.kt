package de.fenrorel.lounge.ui.main

object BottomBarConfig {

    enum class Tab {
        TAB_HOME,
        TAB_ACCOUNT,
        TAB_RECENT,
        TAB_SETTINGS;

        companion object {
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
    val tabs: Array<Tab>
        get() = arrayOf(
                Tab.TAB_HOME,
                Tab.TAB_ACCOUNT,
                Tab.TAB_RECENT,
                Tab.TAB_SETTINGS)
}
