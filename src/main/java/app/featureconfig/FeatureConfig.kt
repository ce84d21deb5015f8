package app.featureconfig

/**
 * A feature's settings, parsed from its entry in the remote config.
 */
interface FeatureConfig
