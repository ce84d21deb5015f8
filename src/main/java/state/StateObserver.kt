package state

/**
 * Marks an observer of work-constraint state (MultiplexedCallback kind 8); nothing calls it
 * through this type.
 */
interface StateObserver
