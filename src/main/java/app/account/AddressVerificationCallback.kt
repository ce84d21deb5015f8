/*
 * Serves as both consumers of the presenter's sign-on subscription: observeSsoState passes one
 * instance with mode 0 as the value handler and one with mode 1 as the error handler. The mode 0
 * instance reacts to sign-on states only while the presenter is verifying, and the mode 1 instance
 * passes the throwable and presenter to handleError.
 */
package app.account

import app.base.handleError
import app.sso3.EmptyState
import app.sso3.LoadingState
import app.sso3.SsoResult as SsoState
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.account.AddressVerificationFragment

/**
 * Mode 0 handles sign-on states, any other mode handles errors.
 */
class AddressVerificationCallback(
    private val owner: AddressVerificationPresenter,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Any value that is not an SsoState fails this cast with a ClassCastException.
                val status = value as SsoState
                // States that arrive while verifying is false are dropped without any effect.
                if (owner.verifying) {
                    if (status is LoadingState) {
                        // Replays the save with the flag that saveAddress stored last; if no flag
                        // was stored, only the tracking call below runs.
                        owner.pendingValue?.let(owner::saveAddress)
                        owner.screenTracker.trackStepUpVerified(ScreenNames.ADDRESS_SUGGESTION)
                    } else if (status is EmptyState) {
                        (owner.requireView() as AddressVerificationFragment).setLoadingVisible(false)
                        owner.screenTracker.trackStepUpVerificationFailed(ScreenNames.ADDRESS_SUGGESTION)
                    }
                }
            }

            else -> handleError(owner, value as Throwable)
        }
    }
}
