/*
 * Collects the toolbar fragment's view-model state only while the fragment is at least STARTED,
 * starting a new collector on each start.
 */
package app.categorytab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment

internal class CategoryTabToolbarStartedCollector(private val fragment: CategoryTabToolbarFragment) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CategoryTabToolbarCollector(fragment).run()
        }
    }
}
