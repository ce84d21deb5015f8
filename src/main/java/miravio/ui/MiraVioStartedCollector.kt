/*
 * Runs the UI state collection only while the fragment is at least STARTED; it cancels the
 * collection on stop and starts it again on each return to STARTED.
 */
package miravio.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.miravio.ui.MiraVioFragment

class MiraVioStartedCollector(private val fragment: MiraVioFragment) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MiraVioEventCollector(fragment).collect()
        }
    }
}
