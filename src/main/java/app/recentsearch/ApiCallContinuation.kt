package app.recentsearch

import app.compose6.ComponentHolder
import app.solnomex.RecommendationsSource
import app.solnomex.ResourceTitleLoader
import kotlinx.coroutines.withContext

/**
 * Runs one piece of suspend work; resumeCase picks it, and subject must have the type that case
 * casts to, or a ClassCastException is thrown. Cases 4 and 6 are built here; the others wait in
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
            6 -> {
                val holder = subject as RecommendationsSource
                withContext(holder.dispatcher.io) { ResourceTitleLoader(holder).load() }
            }
            else -> throw NoWhenBranchMatchedException()
        }
}
