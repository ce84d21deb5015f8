/*
 * Reacts to sign-on updates for the address page: a LoadingState repeats a pending delete, and an
 * EmptyState ends the loading state; both outcomes are reported to tracking.
 */
package app.account

import app.sso3.EmptyState
import app.sso3.LoadingState
import app.ui.base.CommonUtils
import app.base.completeExceptionally
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment

/** Handles sign-on state updates (id 0) and their errors (any other id) for the address page. */
class AddressPageCallback(
    private val callbackId: Int,
    private val presenter: AddressEditPresenter
) : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {

      override fun invoke(p1: Any?) {
        when (callbackId) {
          0 -> {
            val a = p1
                // Nothing happens for any update while the view is detached.
                if (presenter.isViewAttached) {
                  if (a is LoadingState) {
                    val pendingAddressId = presenter.pendingAddressId

                    if (pendingAddressId != null) {
                      presenter.deleteAddress(pendingAddressId)
                    }

                    // Re-read after the retry; deleteAddress sets the id but does not clear it.
                    if (presenter.pendingAddressId !== null) {
                      presenter.screenNavigator.trackStepUpVerified(ScreenNames.ADDRESS)
                    }
                  } else if (a is EmptyState && presenter.pendingAddressId !== null) {
                    (presenter.requireView() as CreateEditAddressPageFragment)
                      .setSubmitVisible(false)

                    // Other states, or an EmptyState with no pending delete, change nothing.
                    presenter.screenNavigator.trackStepUpVerificationFailed(ScreenNames.ADDRESS)
                  }
                }


          }
          else -> {
            // Anything other than a Throwable passed here throws ClassCastException.
            val a = p1 as Throwable
                CommonUtils.completeExceptionally(presenter, a)


          }
        }
      }

}
