/*
 * Fetches filters with no query, bypassing the cache and limiting the request to the category
 * filter, and returns the repository's result unchanged.
 */
package app.filter.coroutine

import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter
import filter.ui.model.FilterUiModel2 as PdpUiModel

class FetchFiltersByCategory(
    private val repository: FilterRepository,
    private val filterUiModel: PdpUiModel
) {
    suspend operator fun invoke() =
        repository.fetchFilters(
            query = null,
            filterUiModel,
            useCache = false,
            categories = setOf(FilterUiModelToQueryMapConverter.Filter.Category)
        )
}
