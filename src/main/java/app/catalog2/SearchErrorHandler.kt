/*
 * Removes the reminder keyed by the given string, resyncs reminder ids and, when both steps
 * succeed, shows a fixed success message from string resources. Any failure other than
 * cancellation is only logged.
 */
package app.catalog2

import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import de.fenrorel.lounge.util.ErrorLogger.logError
import java.util.concurrent.CancellationException
import app.catalog.uimodel.ShowSuccessMessage

suspend fun SearchCatalogViewModel.handleSearchError(query: String) {
    // A failure in either the removal or the sync suppresses the success message. Only cancellation
    // propagates.
    val result = runCatching {
        reminderRepository.removeReminder(query)
        sharedHelper.syncReminderIds()
    }

    if (result.isSuccess) {
        val message = abTestManager.getString(R.string.catalog_use_code_final_message)
        updatePermissionRequest(ShowSuccessMessage(message))
    }

    // Success and failure are exclusive, so this block runs only when the success message was
    // skipped.
    result.exceptionOrNull()?.let { error ->
        if (error is CancellationException) throw error
        logError(error)
    }
}
