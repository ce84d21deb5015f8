/*
 * Suspends until the repository's plus access Single succeeds, returning that boolean or
 * rethrowing its error.
 */
package app.config

import kotlinx.coroutines.rx3.await

class PlusAccessCollector(
    private val plusStatusRepository: PlusStatusRepository,
) {
    suspend fun collect(): Boolean {
        val status = plusStatusRepository.plusAccessStatus
        return status.await()
    }
}
