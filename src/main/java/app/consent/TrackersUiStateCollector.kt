package app.consent

import de.fenrorel.mobile.userconsent.TrackersListActivity

/**
 * Only logs each UI state. Error and Loaded match by type, Idle and Loading by equality.
 */
suspend fun TrackersListActivity.collectTrackersUiState() = trackersViewModel.uiState.collect {
    when (it) {
        is TrackersUiState.Error -> logger.logError("Error loading trackers!")
        TrackersUiState.Idle -> logger.logDebug("Trackers UI idle state")
        is TrackersUiState.Loaded -> logger.logInfo("Trackers loaded")
        TrackersUiState.Loading -> logger.logInfo("Loading trackers")
    }
}
