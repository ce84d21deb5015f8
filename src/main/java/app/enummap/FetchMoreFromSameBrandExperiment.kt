/*
 * Resolves the more-from-same-brand experiment value through the repository's AbTestController,
 * suspending until resolved.
 */
package app.enummap

import de.fenrorel.lounge.pdp.config.PdpMoreFromSameBrandExperiment

class FetchMoreFromSameBrandExperiment(private val repository: ArticleRepository) {
    suspend operator fun invoke(): Boolean = repository.testController.resolveValue(PdpMoreFromSameBrandExperiment.INSTANCE)
}
