package app.consent

/**
 * A tap on one of the consent banner's controls, as the banner's click streams hand it to the
 * banner's event handling.
 */
sealed interface ConsentUiEvent

/** The accept-all button was tapped. */
object AcceptAllEvent : ConsentUiEvent

/** The preferences button was tapped. */
object SettingsEvent : ConsentUiEvent

/** The close button was tapped. */
object CloseEvent : ConsentUiEvent

/** The deny-all button was tapped. */
object RejectAllEvent : ConsentUiEvent
