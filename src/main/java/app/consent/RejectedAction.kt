package app.consent

/**
 * The user rejected all services from the banner.
 */
object RejectedAction : ConsentEvent()
