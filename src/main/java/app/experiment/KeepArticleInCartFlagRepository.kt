/*
 * Reads the keep-articles-in-cart M1 experiment as a Boolean from the A/B test controller and
 * wraps it in KeepArticlesInCartExperiments.
 */
package app.experiment

import abtesting.assignment.AbTestController
import abtesting.configo.ExperimentRepository
import cart.KeepArticlesInCartExperiments
import de.fenrorel.lounge.cart.config.KeepArticleInCartM1Experiment

/**
 * Returns the value of the [KeepArticleInCartM1Experiment].
 */
public class KeepArticleInCartFlagRepository(
    private val abTestController: AbTestController,
) : ExperimentFlagSource {
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchFlag(): KeepArticlesInCartExperiments {
        // The controller must also be an ExperimentRepository; otherwise this cast throws
        // ClassCastException before any value is read.
        val value = (abTestController as ExperimentRepository)
            .resolveValue<Boolean>(KeepArticleInCartM1Experiment.INSTANCE)
        return KeepArticlesInCartExperiments(value)
    }
}
