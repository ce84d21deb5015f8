/*
 * Resolves the low-stock experiment flag for the regular catalog; CatalogPageLoader runs it
 * concurrently with the page fetch.
 */
package app.catalog

import de.fenrorel.lounge.catalog.config.LowStockInRegularCatalogExperiment

internal class LowStockRegularExperimentFetch(
    private val repository: CatalogDependencies,
) {
    suspend operator fun invoke(): Boolean = repository.abTestController.resolveValue(LowStockInRegularCatalogExperiment)
}
