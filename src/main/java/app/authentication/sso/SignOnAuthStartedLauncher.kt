/*
 * Runs the fragment's UI state collection only while the fragment is at least STARTED, using a new
 * event collector for each run.
 */
package app.authentication.sso

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment

class SignOnAuthStartedLauncher(
    private val fragment: SignOnAuthFragment,
) {
    /**
     * Collection is cancelled when the fragment drops below STARTED and is relaunched on returning
     * to it.
     */
    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, {
            SignOnAuthEventCollector(fragment).collect()
        })
    }
}
