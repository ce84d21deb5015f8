/*
 * Runs the fragment's tab observer only while the fragment is at least STARTED, cancelling it on
 * stop and starting a new launcher on each start.
 */
package app.categorytab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment

internal class CategoryTabStartedCollector(private val fragment: CategoryTabFragment) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CategoryTabLauncher(fragment).run()
        }
    }
}
