package app.changes

/**
 * The changes that a composition records while it composes, applied afterwards; a composer's
 * change writer records into one.
 */
class ChangeList
