/*
 * Runs the uiState collection each time the fragment reaches STARTED and cancels it when the
 * fragment drops below that state. The call suspends until the lifecycle is destroyed.
 */
package app.compose5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.order.ui.overview.OrderOverviewVariantFragment

internal class RepeatOnStartedCoroutine(private val fragment: OrderOverviewVariantFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectViewModelEventsCoroutine(fragment).invoke()
        }
    }
}
