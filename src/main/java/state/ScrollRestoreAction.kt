package state

/**
 * Asks the category tab to restore its saved scroll position.
 */
object ScrollRestoreAction : CategoryTabAction
