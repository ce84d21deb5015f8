package app.authentication.sso

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.authentication.ui.sso.SsoTncOnboardingFragment
import kotlinx.coroutines.CoroutineScope
import ssotnc.SsoTncSuccessEvent

class SsoTncLifecycleCollector(
    private val fragment: SsoTncOnboardingFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collection starts each time the fragment reaches STARTED and is cancelled when it drops
        // below, so no UI state is applied while stopped.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiStateFlow.collect { state ->
                // A signed-on customer goes on to the shop (after the notification permission prompt); a closed screen
                // leaves the back stack.
                state.errorMessage?.let { fragment.showMessage(it) }
                when (val event = state.navigationEvent) {
                    is SsoTncSuccessEvent -> fragment.runAfterNotificationPermission(event.successMessage)
                    is CloseScreenAction -> fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }
}
