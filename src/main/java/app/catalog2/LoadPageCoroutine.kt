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
