package app.consent

import de.fenrorel.mobile.userconsent.TrackersListActivity

/**
 * Hands each UI state to the list view, which renders it (the view redraws only through bind).
 */
suspend fun TrackersListActivity.collectTrackersUiState(): Nothing = trackersViewModel.uiState.collect {
    trackersListView.bind(it)
}
