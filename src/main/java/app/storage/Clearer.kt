package app.storage

/**
 * A store that drops what it keeps for the signed-in session.
 */
interface Clearer {
    suspend fun execute()
}
