/*
 * Awaits the repository's plus member Single from a coroutine, returning its boolean or rethrowing
 * its error.
 */
package app.config

import kotlinx.coroutines.rx3.await

class PlusMemberCollector(
    private val plusStatusRepository: PlusStatusRepository,
) {
    suspend fun collect(): Boolean {
        val status = plusStatusRepository.plusMemberStatus
        return status.await()
    }
}
