/*
 * Loads the order overview for a filter's date range on the io dispatcher and returns the loader's
 * result untyped.
 */
package app.account

import app.order2.OrderOverviewWithFlagLoader
import app.order2.OrderSources
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import kotlinx.coroutines.withContext

internal suspend fun OrderFilterFetchJob(presenter: OrderOverviewPresenter, filter: OrderFilterUiModel): Any {
    val startDate = filter.startDate
    val endDate = filter.endDate
    // The presenter's data source must be an OrderSources, or the cast throws; with makes it the
    // receiver that is passed to the loader.
    with(presenter.dataSource as OrderSources) {
        val dispatcherProvider = this.dispatcherProvider
        return withContext(
            dispatcherProvider.io,
            OrderOverviewWithFlagLoader(this, startDate, endDate, false)
        )
    }
}
