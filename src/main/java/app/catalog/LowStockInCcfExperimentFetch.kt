/*
 * Returns the Boolean assignment of the CCF low-stock catalog experiment from the context's A/B
 * test controller.
 */
package app.catalog

import app.context.ActivityContext
import de.fenrorel.lounge.catalog.config.LowStockInCCFCatalogExperiment

internal suspend fun lowStockInCcfExperimentFetch(activityContext: ActivityContext): Boolean =
    activityContext.abTestController.resolveValue(LowStockInCCFCatalogExperiment)
