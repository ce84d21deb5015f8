/*
 * Fetches search filters using parameters merged from the converter's query map and the readable
 * query map, returning the result passed through l_2.o.
 */
package app.filter.coroutine

import Yj.l_2
import kotlinx.coroutines.CoroutineScope
import loader.FilterLoader
import filter.ui.model.FilterUiModel

internal suspend fun CoroutineScope.loadSearchQuery(
    scopeWithRequest: FilterLoader, args: String, usePluralSectionTitle: FilterUiModel, getDefaultValueFn: Boolean,
): Any? {
    // When both maps have the same key, the value from the readable map wins.
    val params = scopeWithRequest.converter.buildQueryMap(
        args, usePluralSectionTitle, exposedFiltersEnabled = getDefaultValueFn,
    ) + scopeWithRequest.readableQueryMapProvider.buildQueryMap(null)

    return l_2.o(scopeWithRequest.api.getSearchFilters(params))
}
