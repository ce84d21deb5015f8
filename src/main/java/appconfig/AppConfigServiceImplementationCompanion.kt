package appconfig

/** The companion of `AppConfigServiceImplementation` (the config service's kind): it holds nothing. */
class AppConfigServiceImplementationCompanion
