/*
 * Turns a list of raw positions from the cart screen into visible adapter positions and reports
 * the first loyalty banner among them to the tracker. The presenter's
 * loyaltyBannerImpressionTracked flag keeps that report to one. Any dispatchIndex other than 2
 * throws NoWhenBranchMatchedException.
 */
package app.cart.addtocart

import app.ui.model.CartLoyaltyFreeDeliveryBannerUiModel as CartLoyaltyBannerItem
import de.fenrorel.lounge.cart.ui.CartFragment
import impressions.visibleAdapterPosition
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference whose invoke runs the target selected by dispatchIndex.
class FunctionReferenceAdapter
/**
 * dispatchIndex is fixed at construction and picks the branch that invoke runs, so index 2 needs a
 * CartFragment as receiver.
 */
public constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val dispatchIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (dispatchIndex) {
            2 -> {
                val fragment = receiver as CartFragment
                // Every element of p1 must be a Number, or the cast throws. Null results are
                // dropped, then out-of-range ones: with itemCount 5, positions -1 and 5 are
                // removed.
                val positions = (p1 as List<*>).mapNotNull { position ->
                    visibleAdapterPosition(fragment.binding.cartRecycler, (position as Number).toInt(), fragment.cartAdapter)
                }.filter { position ->
                    position >= 0 && position < fragment.cartAdapter.itemCount
                }
                // The loyalty banner impression is tracked only once, for the first visible banner.
                val bannerItem = positions.firstNotNullOfOrNull { position ->
                    fragment.cartAdapter.getItem(position) as? CartLoyaltyBannerItem
                }
                if (bannerItem != null) {
                    val presenter = fragment.cartPresenter
                    // The flag is set only after showMessage returns, so if that call throws, a
                    // later invoke tries again.
                    if (!presenter.loyaltyBannerImpressionTracked) {
                        presenter.tracker.showMessage(bannerItem.bannerUiModel.trackingContentId)
                        presenter.loyaltyBannerImpressionTracked = true
                    }
                }
                // invoke returns Unit because Function1 needs a result value.
                Unit
            }
            // Index 4 and the other indexes wait in FunctionReferenceAdapterPending: only 2 is built.
            else -> throw NoWhenBranchMatchedException()
        }

}
