package welnelin

/**
 * The home shell's reactions to a feature-discovery overlay (HomeActivity implements them): loaded, shown, dismissed,
 * and its call to action, which opens the recent articles.
 */
interface ScreenVisibilityListener {
    fun trackScreenLoaded()

    fun trackScreenShown()

    fun trackScreenDismissed()

    fun openRecentArticles()
}
