package app.analytics.config

/**
 * Which member's behaviour applies is decided by type. The screens and view models hold kinds 4, 11
 * and 12; the members, which no file calls yet, are in ConfigValueProviderPending.kt.
 */
class ConfigValueProvider(val type: Int)
