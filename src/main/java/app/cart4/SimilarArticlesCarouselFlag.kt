/*
 * Returns the similar-articles carousel experiment value untyped, passing through whatever the
 * experiment repository resolves for it.
 */
package app.cart4

import abtesting.configo.ExperimentRepository
import de.fenrorel.lounge.pdp.config.SimilarArticlesPdpCarouselExperiment

internal suspend fun CartFlagsDependencies.similarArticlesCarouselFlag(): Any? {
    return ((abTestController as ExperimentRepository).resolveValue<Any?>(SimilarArticlesPdpCarouselExperiment.INSTANCE))
}
