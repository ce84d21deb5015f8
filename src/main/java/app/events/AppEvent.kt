package app.events

/**
 * A one-time event that a screen's model hands to the screen, such as opening a web page or the
 * app rating.
 */
abstract class AppEvent
