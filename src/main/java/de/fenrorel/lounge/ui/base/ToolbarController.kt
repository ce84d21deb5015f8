package de.fenrorel.lounge.ui.base

interface ToolbarController {

    enum class HomeButtonMode {
        NONE,
        BACK,
        BACK_WHITE,
        CLOSE
    }

    /**
     * Implementations switch the home button to the given mode, with or without animation.
     */
    fun setHomeButtonMode(homeButtonMode: HomeButtonMode, animated: Boolean)
}
