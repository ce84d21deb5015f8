/*
 * Renders change-email UI state into the fragment while its view is resumed: it toggles the
 * full-screen loading view, shows the error on the password field, and runs success actions when a
 * navigation event is present.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.lux.form.LuxPasswordFieldView
import de.fenrorel.lounge.ui.account.ChangeEmailFragment

internal class ChangeEmailStateCollector(
    private val fragment: ChangeEmailFragment,
    private val passwordField: LuxPasswordFieldView,
    private val hostFragment: ChangeEmailFragment,
) {

    suspend fun collect() {
        // repeatOnLifecycle restarts collection on each resume and cancels it on pause, so this
        // call suspends until the lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            hostFragment.viewModel.uiState.collect { state ->
                hostFragment.loadingController.isLoadingFullScreen = state.isLoading
                if (state.isLoading) {
                    hostFragment.loadingController.startLoadingAnimation()
                    hostFragment.addLoadingView(hostFragment.loadingController)
                } else {
                    hostFragment.removeLoadingView(hostFragment.loadingController)
                }

                passwordField.errorText = state.errorMessage

                state.navigationEvent?.let {
                    hostFragment.setupSuccessActions(it.newEmail)
                }
            }
        }
    }
}
