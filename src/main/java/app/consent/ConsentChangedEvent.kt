package app.consent

/**
 * The consents changed: after a sync (true) or after the user's own choice (false).
 */
data class ConsentChangedEvent(val value: Boolean) : ConsentEvent()
