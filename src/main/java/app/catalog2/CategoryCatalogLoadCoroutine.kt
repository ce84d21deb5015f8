/*
 * Loads one page of a category catalog off the main thread and reports the outcome to the caller's
 * handler. On success the page, its next cursor and its items go to the view model before
 * onSuccess runs. On failure the error is logged, the refresh state is reset and onError runs.
 */
package app.catalog2

import app.catalog.ProductListLoader
import app.coroutines.CancelHandler
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.catalog.ui.CategoryCatalogViewModel
import filter.ui.model.FilterUiModel2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

suspend fun CategoryCatalogViewModel.loadCategoryCatalog(
    category: FilterUiModel2?,
    page: Int,
    subCategory: String?,
    callback: CancelHandler,
) {
    val data = try {
        // Runs on the repository's dispatcher. A null category makes requireNotNull throw inside
        // the try, so it is reported as a load error. A null sortType, gender or subCategory falls
        // back to DEFAULT, FEMALE and an empty string.
        withContext(categoryCatalogRepository.dispatchers.dispatcher) {
            ProductListLoader(
                categoryCatalogRepository,
                requireNotNull(category),
                sortType ?: SortType.DEFAULT,
                page,
                gender ?: UserGender.FEMALE,
                subCategory.orEmpty(),
            ).run { load() }
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as a failed
        // load.
        if (e is CancellationException) throw e

        logLoadError(e)
        setRefreshState(false, true)
        callback.onError(e)
        // Returning here skips the page update and the success callback.
        return
    }
    updateCatalogPage(
        page,
        data.nextCursor,
        data.catalogItems.orEmpty(),
    )
    callback.onSuccess(data)
}
