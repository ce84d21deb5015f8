package toggle

/**
 * A remote on/off switch: its key in the remote config, and the value used while the config has
 * none.
 */
abstract class FeatureToggle(val key: String, val defaultValue: Boolean)
