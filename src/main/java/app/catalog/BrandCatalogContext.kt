/*
 * Groups the dependencies a brand catalog needs: filter repository, watchdog error logging,
 * dispatchers, A/B test resolution, brandSorting (typed JsonParser) and string resources.
 */
package app.catalog

import dispatchers.DispatcherProvider
import app.filter.coroutine.FilterRepository
import sorting.SortDataSource as JsonParser
import app.resources2.ResourceText
import abtesting.assignment.AbTestController
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class BrandCatalogContext(
    val filtersRepository: FilterRepository,
    val watchdog: Watchdog,
    val dispatcherProvider: DispatcherProvider,
    val abTestController: AbTestController,
    val brandSorting: JsonParser,
    val resourceProvider: ResourceText
)
