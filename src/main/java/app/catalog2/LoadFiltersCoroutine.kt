/*
 * Reloads the filters on the repository's IO dispatcher and, if loading succeeds, stores the new
 * model in the presenter and applies it.
 */
package app.catalog2

import app.catalog.FilterLoader
import de.fenrorel.lounge.catalog.model.SortType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadFiltersCoroutine(private val presenter: CatalogPresenter) {
    suspend operator fun invoke(scope: CoroutineScope){
        // A thrown failure is caught here, so the old filter model stays and nothing is applied.
        runCatching {
            val getFiltersUseCase = presenter.filterRepository
            val campaignId = presenter.getCampaignId()
            val filterUiModel = presenter.filterUiModel
            val sortType = presenter.sortType ?: SortType.DEFAULT
            withContext(getFiltersUseCase.dispatcher.io){
                FilterLoader(filterUiModel, getFiltersUseCase, campaignId, false, sortType).load()
            }
        }.onSuccess {
            presenter.filterUiModel = it
            // applyFilters reads the field just assigned, so it gets the freshly loaded model.
            presenter.applyFilters(presenter.filterUiModel)
        }
    }
}
