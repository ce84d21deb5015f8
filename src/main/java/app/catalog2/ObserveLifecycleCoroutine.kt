/*
 * Runs CatalogFragmentLoadContinuation each time the fragment reaches RESUMED, cancelling it
 * whenever it drops below.
 */
package app.catalog2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.catalog.ui.CatalogFragment

internal suspend fun CatalogFragment.observeLifecycleCoroutine() {
    repeatOnLifecycle(Lifecycle.State.RESUMED, CatalogFragmentLoadContinuation(this))
}
