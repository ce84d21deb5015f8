/*
 * Loads a further page of a campaign catalog with the given filter and query on the IO dispatcher,
 * then passes the page to the view model. Failures other than network errors are reported together
 * with the campaign id, the refresh state is cleared, and the cancel handler is told of the
 * outcome.
 */
package app.catalog2

import app.catalog.CatalogPageLoader as ProductListLoader
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import app.coroutines.CancelHandler
import de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel
import de.fenrorel.lounge.network.exception.NetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import filter.ui.model.FilterUiModel2

internal suspend fun CoroutineScope.loadCampaignPage(
    viewModel: CampaignCatalogViewModel,
    filter: FilterUiModel2,
    page: Int,
    query: String,
    stateHolder: CancelHandler
) {
    with(viewModel.campaignRepository) {
        val result = runCatching {
            val campaignId = requireNotNull(viewModel.campaignId)
            val sortType = viewModel.sortType
            val gender = viewModel.gender
            withContext(dispatchers.io) {
                // Unlike the first load, the page number, the filter and the query come from the
                // caller.
                ProductListLoader(
                    repository = this@with,
                    searchQuery = campaignId,
                    filters = filter,
                    sortType = sortType ?: SortType.DEFAULT,
                    pageNumber = page,
                    source = query,
                    gender = gender ?: UserGender.FEMALE
                )(this)
            }
        }
        result.onSuccess {
            viewModel.updateCatalogPage(
                page,
                it.nextCursor,
                it.catalogItems ?: listOf()
            )
            stateHolder.onSuccess(it)
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            if (throwable is CancellationException) throw throwable
            // Network errors skip the watchdog report but still reset the refresh state.
            if (throwable !is NetworkException) viewModel.watchdog.error(
                throwable,
                mapOf("campaignId" to requireNotNull(viewModel.campaignId))
            )
            viewModel.setRefreshState(false, true)
            stateHolder.onError(throwable)
        }
    }
}
