package cleanup

/**
 * A store that can drop what it keeps, such as cached or preference values.
 */
interface Action {
    suspend fun clear()
}
