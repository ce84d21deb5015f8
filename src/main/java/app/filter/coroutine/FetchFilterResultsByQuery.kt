/*
 * Fetches filters for one fixed query and filter model through the repository, keeping
 * fetchFilters' default cache and category settings.
 */
package app.filter.coroutine

import filter.ui.model.FilterUiModel2 as PdpUiModel

class FetchFilterResultsByQuery(
    private val repository: FilterRepository,
    private val query: String,
    private val filterUiModel: PdpUiModel
) {
    suspend operator fun invoke() =
        repository.fetchFilters(query, filterUiModel)
}
