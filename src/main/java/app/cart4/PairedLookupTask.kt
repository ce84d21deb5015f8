/*
 * Fetches size advice in two sequential repository calls and returns an ErrorResult instead of
 * throwing when either call fails.
 */
package app.cart4

import app.pdp.experiments.Failure as ErrorResult
import app.pdp.experiments.ExperimentsBase

class PairedLookupTask(
    private val repository: SizeAdviceUseCase,
    private val articleId: String,
    private val locale: String,
    private val countryCode: String,
    private val category: String,
    private val variant: String,
) {
    suspend fun run(): ExperimentsBase = runCatching {
        // The reference sizes found here feed the second call.
        val referenceSizes = repository.fetchReferenceSizes(articleId, locale, countryCode)
        repository.fetchSizeAdvice(category, variant, referenceSizes)
    }.getOrElse { ErrorResult(it) }
}
