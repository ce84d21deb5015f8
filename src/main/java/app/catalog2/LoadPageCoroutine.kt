package app.catalog2

import app.coroutines.CancelHandler
import java.util.concurrent.CancellationException

internal suspend fun BaseCatalogFragment.loadPageCoroutine(callback: CancelHandler) {
    runCatching { loadItems() }
        .onSuccess {
            hasCatalogLoaded = true
            // A missing total count is shown as 0.
            showPage(it.totalCount ?: 0)
            setCatalogUiModel(it)
            callback.onSuccess(it)
        }
        .onFailure {
            // Rethrown so coroutine cancellation propagates instead of showing an error.
            if (it is CancellationException) throw it

            showError(it)
            callback.onError(it)
        }
}

/**
 * The load block that BaseCatalogFragment.loadCatalog launches: [loadPageCoroutine] on the catalog,
 * reporting to the load trace's handler. The continuation slot is the one the Java caller passes (null).
 */
class LoadPageCoroutine(
    private val catalog: BaseCatalogFragment,
    private val callback: CancelHandler,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = catalog.loadPageCoroutine(callback)
}
