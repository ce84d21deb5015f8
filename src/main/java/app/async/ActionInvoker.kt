package app.async

import app.cart.addtocart.CartPresenter
import app.functions.Invokable
import app.customer.sync.GaEvent
import app.events.SingletonSentinel
import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Invokable {

    /**
     * Dispatches on caseIndex, and each branch casts receiver to one fixed type. A receiver of
     * another type throws ClassCastException. Any index not listed, negatives included, falls to
     * the else branch, which closes the free-delivery bottom sheet.
     */
    override fun invoke(): Any? {
        // Read once up front. Only cases 2 and 3 push it to the presenter's event subject.
        val singletonSentinel = SingletonSentinel
        when (this.caseIndex) {
            23 -> {
                (this.receiver as CartPresenter).startCheckout()
                return Unit
            }
            else -> {
                val loyaltyFreeDeliveryBottomSheetViewModel2 = this.receiver as LoyaltyFreeDeliveryBottomSheetViewModel
                val event = GaEvent(
                    ScreenNames.SOLNOMEX,
                    EventElement.LOYALTY_FREE_DELIVERY,
                    "close",
                    ContentType.CLICK,
                    null,
                    null,
                    null,
                    496
                )
                // The close click is tracked before dismiss, so the event is recorded even if
                // dismissing ends the sheet's work.
                loyaltyFreeDeliveryBottomSheetViewModel2.tracker.trackingBus.track(event)
                loyaltyFreeDeliveryBottomSheetViewModel2.dismiss()
                return Unit
            }
        }
    }
}
