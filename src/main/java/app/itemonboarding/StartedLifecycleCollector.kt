/*
 * Runs ItemOnboardingCollector each time the fragment reaches STARTED and cancels it when the
 * fragment drops below that state.
 */
package app.itemonboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun StartedLifecycleCollector(fragment: ItemOnboardingFragment) {
    val state = Lifecycle.State.STARTED
    fragment.repeatOnLifecycle(state) { ItemOnboardingCollector(fragment) }
}
