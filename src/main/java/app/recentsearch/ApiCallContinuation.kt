package app.recentsearch

import app.compose6.ComponentHolder

/**
 * Runs one piece of suspend work; resumeCase picks it, and subject must have the type that case
 * casts to, or a ClassCastException is thrown. Only case 4 is built here; the others wait in
 * ApiCallContinuationPending.
 */
class ApiCallContinuation(
    private val resumeCase: Int,
    private val subject: Any
) {
    // The case index selects which suspend work runs on the captured subject.
    suspend fun run(): Any? =
        when (resumeCase) {
            4 -> ComponentHolder.fetchItems(subject as ComponentHolder)
            else -> throw NoWhenBranchMatchedException()
        }
}
