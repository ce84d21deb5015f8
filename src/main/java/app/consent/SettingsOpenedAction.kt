package app.consent

/**
 * The user opened the consent preferences from the banner.
 */
object SettingsOpenedAction : ConsentEvent()
