package app.filter.response

import app.filter.coroutine.FilterRepository
import de.fenrorel.lounge.filters.data.FilterResponse
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter
import filter.ui.model.FilterUiModel2
import io.reactivex.Single

/**
 * Second step of a filter request: the filters and counts for the query map, of the campaign
 * [query] names, or across campaigns when it is null.
 */
class FilterResponseStep(
    private val query: String?,
    private val useCache: Boolean,
    private val fields: Set<FilterUiModelToQueryMapConverter.Filter>,
    private val repository: FilterRepository,
    private val filterUiModel: FilterUiModel2,
) : (HashMap<String, String>) -> Single<FilterResponse> {

    override fun invoke(queryMap: HashMap<String, String>): Single<FilterResponse> =
        repository.api.getFilterCounts(query, queryMap)
}
