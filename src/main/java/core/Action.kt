package core

/**
 * Forgets the customer profile kept on this device.
 */
interface Action {
    suspend fun clearProfile()
}
