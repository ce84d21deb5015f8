package app.catalog2

import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import java.util.concurrent.CancellationException
import app.catalog.uimodel.ShowSuccessMessage

suspend fun SearchCatalogViewModel.handleSearchError(query: String) {
    // A failure in either refresh or sync suppresses the success message. Only cancellation
    // propagates.
    val result = runCatching {
        multiTypeHolder.refreshSection(query)
        sharedHelper.syncReminderIds()
    }

    if (result.isSuccess) {
        val message = resourceProvider.getString(R.string.catalog_use_code_final_message)
        emit(ShowSuccessMessage(message))
    }

    result.exceptionOrNull()?.let { error ->
        if (error is CancellationException) throw error
        logError(error)
    }
}
