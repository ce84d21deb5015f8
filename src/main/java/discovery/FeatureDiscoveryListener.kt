package discovery

import app.welnelin.WelneLinListener

/** Hears the feature-discovery tooltip: its feature tapped, ignored, and its two other outcomes. */
interface FeatureDiscoveryListener : WelneLinListener {
    fun onFeatureClicked()

    fun onIgnored()

    fun loading()

    fun activate()

    // The overlay's (HighlightOverlayView) outcomes: hidden by back = ignored, the highlighted
    // feature pressed (primary or through the see-through part) = feature tapped, the not-now
    // button = activate, the got-it button = loading (as RecentArticlesFragment tracks them).
    override fun onHide() = onIgnored()

    override fun onPrimaryClick() = onFeatureClicked()

    override fun dismiss() = onFeatureClicked()

    override fun onDismissed() = activate()

    override fun onConfirmed() = loading()
}
