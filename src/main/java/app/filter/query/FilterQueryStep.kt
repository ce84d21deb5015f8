package app.filter.query

import app.filter.coroutine.FilterRepository
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter
import filter.ui.model.FilterUiModel2

/**
 * First step of a filter request (FilterRepository.fetchFilters): the query map of the model's
 * selections, asking for [fields] and the item count; with no fields named, for every filter.
 */
class FilterQueryStep(
    private val repository: FilterRepository,
    private val filterUiModel: FilterUiModel2,
    private val useCache: Boolean,
    private val fields: Set<FilterUiModelToQueryMapConverter.Filter>,
) : (FilterUiModel2) -> HashMap<String, String> {

    override fun invoke(model: FilterUiModel2): HashMap<String, String> =
        repository.queryMapConverter.toQueryMap(model, fields.isEmpty(), true, fields)
}
