package pool

/**
 * A key of a grouped linked map that goes back to its pool once the map no longer needs it.
 */
interface PoolableKey {
    fun offer()
}
