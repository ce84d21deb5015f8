package app.async

import account.CreateEditAddressView as AddressEditView
import app.account.AddressEditPresenter
import app.cart.addtocart.CartPresenter
import app.events.SingletonSentinel
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference whose behaviour is selected by [caseIndex].
 */
class ActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Dispatches on caseIndex, and each branch casts receiver to one fixed type. A receiver of
     * another type throws ClassCastException. Any index not listed, negatives included, falls to
     * the else branch, which closes the free-delivery bottom sheet (kinds 2, 3 and 23 are built; the else
     * branch waits in ActionInvokerPending.kt).
     */
    override fun invoke(): Any? {
        // Read once up front. Only cases 2 and 3 push it to the presenter's event subject.
        val singletonSentinel = SingletonSentinel.INSTANCE
        when (this.caseIndex) {
            2 -> {
                // Same steps as case 3 except for the order: here the sentinel is emitted before
                // the message is shown. The string resource also differs. requireActivity throws
                // if the fragment is no longer attached.
                val presenter = this.receiver as AddressEditPresenter
                (presenter.requireView() as CreateEditAddressPageFragment).setSubmitVisible(false)
                presenter.eventBus.subscriptionStore.onNext(singletonSentinel)
                val view = presenter.requireView() as AddressEditView
                val string = presenter.resourceProvider.getString(2131951749)
                (view as CreateEditAddressPageFragment).showMessage(string)
                (presenter.requireView() as CreateEditAddressPageFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            3 -> {
                // Same steps as case 2, but the message is shown before the sentinel is emitted.
                val presenter2 = this.receiver as AddressEditPresenter
                (presenter2.requireView() as CreateEditAddressPageFragment).setSubmitVisible(false)
                val view2 = presenter2.requireView() as AddressEditView
                val string2 = presenter2.resourceProvider.getString(2131951747)
                (view2 as CreateEditAddressPageFragment).showMessage(string2)
                presenter2.eventBus.subscriptionStore.onNext(singletonSentinel)
                (presenter2.requireView() as CreateEditAddressPageFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            23 -> {
                (this.receiver as CartPresenter).prepareToCheckout()
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
