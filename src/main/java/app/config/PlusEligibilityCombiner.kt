/*
 * Builds SelroVanValues from two booleans, plus membership and plus access, each collected from
 * the same repository.
 */
package app.config

import selrovan.SelroVanValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Resolves the member and access states in parallel.
class PlusEligibilityCombiner(
    private val plusStatusRepository: PlusStatusRepository,
) {
    suspend fun combine(scope: CoroutineScope): SelroVanValues {
        val isPlusMember = scope.async {
            PlusMemberCollector(
                plusStatusRepository = plusStatusRepository,
            ).collect()
        }
        val isPlusEligible = scope.async {
            PlusAccessCollector(
                plusStatusRepository = plusStatusRepository,
            ).collect()
        }

        // Both async jobs start before either await, so they run concurrently. Awaiting the member
        // job first only decides which result is read first; an exception from either job is
        // rethrown by its await.
        val isPlusMemberValue = isPlusMember.await()
        val isPlusEligibleValue = isPlusEligible.await()

        return SelroVanValues(
            isEnabledForPlusMember = isPlusMemberValue,
            isEnabledForEligibleUser = isPlusEligibleValue,
        )
    }
}
