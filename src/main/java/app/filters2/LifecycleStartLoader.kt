/*
 * Collects the price filter state each time the fragment reaches STARTED, stopping when it drops
 * below.
 */
package app.filters2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStartLoader(private val fragment: PriceFilterFragment) {
    internal suspend fun load() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PriceFilterLoader(fragment).load()
        }
    }
}
