/*
 * Resolves the remove-size-availability experiment flag through the component holder's
 * abTestController; the regular variant resolves the same experiment.
 */
package app.catalog

import app.compose6.ComponentHolder
import de.fenrorel.lounge.abtesting.RemoveSizeAvailabilityInCatalogExperiment

internal class RemoveSizeCcfExperimentFetch(
    private val components: ComponentHolder,
) {
    suspend operator fun invoke(): Boolean = components.abTestController.resolveValue(RemoveSizeAvailabilityInCatalogExperiment)
}
