/*
 * Runs `ShowSettingsCoroutine` each time the fragment's lifecycle reaches STARTED and cancels it
 * when the lifecycle falls below that state. UI state is therefore collected only while the
 * fragment is started, and `invoke` returns once the lifecycle is destroyed.
 */
package settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.settings.ui.SettingsFragment
import kotlinx.coroutines.CoroutineScope

class StartedLifecycleCoroutine(private val fragment: SettingsFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ShowSettingsCoroutine(fragment))
    }
}
