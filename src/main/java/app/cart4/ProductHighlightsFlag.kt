/*
 * Returns the product highlights experiment value untyped, directly from the experiment
 * repository.
 */
package app.cart4

import abtesting.configo.ExperimentRepository
import de.fenrorel.lounge.abtesting.ProductHighlightsPdp

internal suspend fun CartFlagsDependencies.productHighlightsFlag(): Any? {
    return ((abTestController as ExperimentRepository).resolveValue<Any?>(ProductHighlightsPdp))
}
