/*
 * Returns a filter result count. With no callback id, it sends a fresh counts request watched
 * through storage; otherwise it asks the query loader in coordinator.third. A missing count
 * becomes 0.
 */
package app.filter.coroutine

import Yj.l_2
import de.fenrorel.lounge.filters.data.FilterResponse
import kotlinx.coroutines.CoroutineScope
import filter.ui.model.FilterUiModel
import app.myfilter.MyFilterInteractor
import app.filters.FilterRequest
import app.internal.SharedTaskHolder

internal suspend fun CoroutineScope.loadFilterCount(
    callbackId: String?,
    coordinator: SharedTaskHolder,
    currentFilters: FilterUiModel,
    source: String,
): Int =
    if (callbackId == null) {
        val catalogApi = coordinator.second
        val conditions = catalogApi.converter.buildQueryMap(currentFilters)
        // With no saved filter the flag is true; otherwise the unknown-group check decides it.
        val duplicated = currentFilters.myFilter?.let { MyFilterInteractor.hasUnknownGroup(it) } ?: true
        FilterRequest(source, false, duplicated)
            .let { catalogApi.storage.watchSingleResult(it) { catalogApi.getFilterCounts(source, conditions) } }
            .map { response: FilterResponse -> response.count ?: 0 }
            .let { l_2.o(it) as Int }
    } else {
        // Exposed filters are passed as false on this path.
        coordinator.third.loadWithQuery(callbackId, currentFilters, false).count ?: 0
    }
