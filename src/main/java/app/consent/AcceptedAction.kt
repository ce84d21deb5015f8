package app.consent

/**
 * The user accepted all services from the banner.
 */
object AcceptedAction : ConsentEvent()
