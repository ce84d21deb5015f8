package selection.event

/**
 * An event of the filter selection; its listeners only take it.
 */
interface FilterEvent
