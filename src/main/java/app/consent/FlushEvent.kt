package app.consent

/**
 * The trackers list of a category (layer 3) started.
 */
object FlushEvent : ConsentEvent()
