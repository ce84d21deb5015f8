package app.updatehint

/**
 * A sign that shown content is stale and is to be loaded again.
 */
interface UpdateHint
