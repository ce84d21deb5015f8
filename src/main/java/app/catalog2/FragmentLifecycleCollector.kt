/*
 * Runs CatalogLifecycleBlock each time the fragment reaches CREATED and cancels it when the
 * fragment drops below that state. The call stays suspended until the fragment is destroyed.
 */
package app.catalog2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.catalog.ui.CatalogFragment

suspend fun CatalogFragment.collectFragmentLifecycle() {
    repeatOnLifecycle(
        Lifecycle.State.CREATED,
        CatalogLifecycleBlock(this, null)
    )
}
