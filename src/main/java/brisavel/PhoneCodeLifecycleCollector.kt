package brisavel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class PhoneCodeLifecycleCollector(private val fragment: BrisaVelFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * repeatOnLifecycle cancels this block below STARTED and starts a fresh collector each time
     * STARTED is reached again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Collect the picker state only while the fragment is at least started.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, PhoneCodeCollector(fragment))
    }
}
