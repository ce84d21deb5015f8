/*
 * Loads a filter model through the holder when routeId is present, otherwise from the API using
 * entityId.
 */
package app.filter.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import filter.ui.model.FilterUiModel

internal suspend fun CoroutineScope.loadPage(
    routeId: String?,
    layoutFactory: FilterRepository,
    variables: FilterUiModel,
    entityId: String,
): FilterUiModel =
    if (routeId != null) {
        layoutFactory.holder.runWithRequest(routeId, variables)
    } else {
        // Only the API path switches to the IO dispatcher; the holder path stays in the caller's
        // context.
        withContext(layoutFactory.api.dispatchers.io) {
            loadPageFromApi(layoutFactory.api, entityId, variables)
        }
    }
