/*
 * Resolves the regular-catalog low-stock experiment to a Boolean through the holder's third slot,
 * cast to AbTestController.
 */
package app.catalog

import app.multi.MultiTypeHolder
import abtesting.assignment.AbTestController
import de.fenrorel.lounge.catalog.config.LowStockInRegularCatalogExperiment

internal suspend fun lowStockInRegularExperimentFetch(holder: MultiTypeHolder): Boolean =
    (holder.third as AbTestController).resolveValue(LowStockInRegularCatalogExperiment)
