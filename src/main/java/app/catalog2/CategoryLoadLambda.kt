/*
 * Loads the first page of a category catalog on the IO dispatcher using the view model's filters,
 * sort and gender, then shows the catalog or the error. Both success and failure are passed on to
 * the cancel handler, while cancellation is rethrown.
 */
package app.catalog2

import app.catalog.ProductListLoader
import app.coroutines.CancelHandler
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.catalog.ui.CategoryCatalogViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadCategory(
    viewModel: CategoryCatalogViewModel,
    refresh: Boolean,
    keepPosition: Boolean,
    stateHolder: CancelHandler
) {
    // The repository here is the view model's catalog dependencies. Unlike the campaign load, no
    // campaign id is needed.
    with(viewModel.categoryCatalogRepository) {
        val result = runCatching {
            val filterUiModel = viewModel.filterUiModel
            val sortType = viewModel.sortType
            val gender = viewModel.gender
            withContext(dispatchers.io) {
                // Positional arguments: page 0, and sort and gender fall back to DEFAULT and
                // FEMALE when unset.
                ProductListLoader(
                    this@with,
                    filterUiModel,
                    sortType ?: SortType.DEFAULT,
                    0,
                    gender ?: UserGender.FEMALE,
                    ""
                ).run { load() }
            }
        }
        result.onSuccess {
            // Here the catalog reaches the view model before the cancel handler, the reverse of
            // the campaign load.
            if (refresh) viewModel.startLoading()
            viewModel.onCatalogLoaded(it, keepPosition)
            stateHolder.onSuccess(it)
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            viewModel.logLoadError(throwable)
            viewModel.showError(throwable)
            stateHolder.onError(throwable)
        }
    }
}
