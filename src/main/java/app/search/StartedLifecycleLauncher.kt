/*
 * Starts SearchFragmentCollector whenever the fragment reaches STARTED and cancels it below that
 * state.
 */
package app.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.search.ui.SearchFragment

internal suspend fun StartedLifecycleLauncher(fragment: SearchFragment) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    SearchFragmentCollector(fragment)
}
