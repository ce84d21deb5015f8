package app.featureconfig

/**
 * A parsed feature config with the raw remote value it was parsed from; it stays valid while the
 * remote value is unchanged.
 */
internal class CachedFeatureConfig(val raw: Any, val config: FeatureConfig)
