package welnelin

import app.welnelin.WelneLinListener

/**
 * The home shell's reactions to a feature-discovery overlay (HomeActivity implements them): loaded, shown, dismissed,
 * and its call to action, which opens the recent articles.
 */
interface ScreenVisibilityListener : WelneLinListener {
    fun trackScreenLoaded()

    fun trackScreenShown()

    fun trackScreenDismissed()

    fun openRecentArticles()

    // The overlay's (HighlightOverlayView) outcomes: the highlighted item pressed = feature click, hidden by back =
    // ignored, the not-now button = dismissed, the call-to-action button = open the recent articles.
    override fun onHide() = trackScreenShown()

    override fun onPrimaryClick() = trackScreenLoaded()

    override fun dismiss() = trackScreenLoaded()

    override fun onDismissed() = trackScreenDismissed()

    override fun onConfirmed() = openRecentArticles()
}
