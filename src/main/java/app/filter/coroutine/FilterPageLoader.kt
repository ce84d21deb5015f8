/*
 * Loads the filter model through the holder when a callback id exists, otherwise fetches it from
 * the API using appBarChat.
 */
package app.filter.coroutine

import kotlinx.coroutines.CoroutineScope
import filter.ui.model.FilterUiModel

internal suspend fun CoroutineScope.loadFilterPage(
    callbackId: String?,
    resourceLoader: FilterRepository,
    route: FilterUiModel,
    appBarChat: String,
): FilterUiModel =
    if (callbackId != null) resourceLoader.holder.runWithRequest(callbackId, route)
    else resourceLoader.api.fetchFilters(appBarChat, route)
