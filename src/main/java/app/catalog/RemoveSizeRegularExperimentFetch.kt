/*
 * Resolves the same remove-size-availability experiment as the ccf variant, but through
 * CatalogDependencies; the result feeds article conversion.
 */
package app.catalog

import de.fenrorel.lounge.abtesting.RemoveSizeAvailabilityInCatalogExperiment

internal class RemoveSizeRegularExperimentFetch(
    private val repository: CatalogDependencies,
) {
    suspend operator fun invoke(): Boolean = repository.abTestController.resolveValue(RemoveSizeAvailabilityInCatalogExperiment)
}
