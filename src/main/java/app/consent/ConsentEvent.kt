package app.consent

/**
 * A user action on the consent screens, handed to the consent view model.
 */
abstract class ConsentEvent
