package app.consent

/**
 * The user changed which services are selected.
 */
object ConsentSelectionEvent : ConsentEvent()
