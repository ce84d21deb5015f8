/*
 * Returns the Boolean assignment of the remove-size-availability catalog experiment from the
 * context's A/B test controller.
 */
package app.catalog

import app.context.ActivityContext
import de.fenrorel.lounge.abtesting.RemoveSizeAvailabilityInCatalogExperiment

internal suspend fun removeSizeAvailabilityExperimentFetch(activityContext: ActivityContext): Boolean =
    activityContext.abTestController.resolveValue(RemoveSizeAvailabilityInCatalogExperiment)
