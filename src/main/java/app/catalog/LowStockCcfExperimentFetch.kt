/*
 * Resolves the low-stock experiment flag for the ccf catalog through the component holder's
 * abTestController.
 */
package app.catalog

import app.compose6.ComponentHolder
import de.fenrorel.lounge.catalog.config.LowStockInCCFCatalogExperiment

internal class LowStockCcfExperimentFetch(
    private val components: ComponentHolder,
) {
    suspend operator fun invoke(): Boolean = components.abTestController.resolveValue(LowStockInCCFCatalogExperiment)
}
