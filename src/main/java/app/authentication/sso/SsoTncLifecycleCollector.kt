package app.authentication.sso

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.uistate.UiStateCollector
import de.fenrorel.lounge.authentication.ui.sso.SsoTncOnboardingFragment
import kotlinx.coroutines.CoroutineScope

class SsoTncLifecycleCollector(
    private val fragment: SsoTncOnboardingFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collection starts each time the fragment reaches STARTED and is cancelled when it drops
        // below, so no UI state is applied while stopped.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiStateFlow.collect(UiStateCollector(fragment))
        }
    }
}
