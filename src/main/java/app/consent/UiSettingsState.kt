package app.consent

/**
 * The load state of the consent screens' UI settings.
 */
abstract class UiSettingsState
