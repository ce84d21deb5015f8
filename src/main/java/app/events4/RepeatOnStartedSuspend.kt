/*
 * Runs state collection while at least STARTED, restarting it after each stop and start.
 */
package app.events4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LoyaltyInfoDialogFragment.repeatOnStartedSuspend() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDialogActions()
    }
}
