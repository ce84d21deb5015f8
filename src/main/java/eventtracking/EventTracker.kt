package eventtracking

/**
 * A screen's event tracker, held by the screens and helpers that report through it.
 */
interface EventTracker
