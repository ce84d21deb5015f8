package app.featureconfig

/**
 * The schema version of a feature config.
 */
data class FeatureConfigVersion(val major: Int, val minor: Int)
