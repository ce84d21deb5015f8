package app.consent

/**
 * The consent preferences screen (layer 2) stopped.
 */
object StopEvent : ConsentEvent()
