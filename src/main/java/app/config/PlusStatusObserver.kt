/*
 * Loads the cached or freshly fetched plus experiment values on the repository's dispatcher and
 * returns them untyped as Any.
 */
package app.config

import kotlinx.coroutines.withContext

class PlusStatusObserver(
    private val repository: PlusStatusRepository,
) {
    suspend fun observe(): Any {
        return withContext(repository.coroutineScope.dispatcher) {
            PlusExperimentValuesLoader(
                repository = repository,
            ).load()
        }
    }
}
