/*
 * Collects the trackers UI state only while the activity is at least STARTED, and collection
 * restarts after each restart.
 */
package app.consent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.mobile.userconsent.TrackersListActivity

suspend fun TrackersListActivity.collectTrackersLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectTrackersUiState()
    }
}
