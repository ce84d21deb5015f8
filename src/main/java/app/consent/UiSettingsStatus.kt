package app.consent

/**
 * The load states of the consent screens' UI settings other than success: still loading, or
 * failed (no consent copy to show).
 */
sealed class UiSettingsStatus : UiSettingsState() {
    object LOADING : UiSettingsStatus()

    object ERROR : UiSettingsStatus()
}
