package discovery

/** Hears the feature-discovery tooltip: its feature tapped, ignored, and its two other outcomes. */
interface FeatureDiscoveryListener {
    fun onFeatureClicked()

    fun onIgnored()

    fun loading()

    fun activate()
}
