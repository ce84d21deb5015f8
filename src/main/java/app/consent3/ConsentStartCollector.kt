/*
 * Runs collectConsentState whenever the fragment is at least STARTED, cancelling it below that
 * state and starting it again on return.
 */
package app.consent3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineFragment

internal suspend fun ConsentTrampolineFragment.startConsentCollector() {
    return repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectConsentState()
    }
}
