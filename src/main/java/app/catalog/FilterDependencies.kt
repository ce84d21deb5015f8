/*
 * Groups the collaborators that filter loading needs into one constructor-injected holder: the
 * filter repository, error reporting, a dispatcher, A/B test resolution, sort options and string
 * resources.
 */
package app.catalog

import abtesting.assignment.AbTestController
import dispatchers.DispatcherProvider as AnalyticsDispatcher
import app.filter.coroutine.FilterRepository
import resources.ResourceProvider
import sorting.SortDataSource as ListSortDropdown
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class FilterDependencies(
    val repository: FilterRepository,
    val watchdog: Watchdog,
    val dispatcher: AnalyticsDispatcher,
    val abTestController: AbTestController,
    val sortTypeProvider: ListSortDropdown,
    val resourceProvider: ResourceProvider,
)
