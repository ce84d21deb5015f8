/*
 * Produces, on demand, the objects that a cart fragment builds lazily, plus the action it runs
 * when back is pressed, choosing by the integer given at construction. Both invoke forms lead to
 * create, which branches on that integer. Each branch reads the fragment's presenter, adapters or
 * compose scope at the moment it runs, so the members a branch uses must be ready by then. Kind 1
 * joins three of the fragment's adapters, and kinds 2, 3 and the rest build delegate adapters
 * whose delegates call back into the presenter and the fragment.
 */
package app.cart.addtocart

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.ConcatAdapter
import app.adapter.DelegateAdapter
import cart.ui.viewholder.CartComposableAdapter as CartComposeContent
import app.cart.delegates.CartErrorDelegate
import app.cart.delegates.CartRowDelegate
import cart.ui.viewholder.CartViewTypeItem as CartSectionDelegate
import app.compose.ComposableBlock
import app.loyalty.banner.LoyaltyBannerContent
import app.ui.address.AddressViewHolderFactory as LoyaltyDelegate
import com.google.common.util.concurrent.b_2
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool

/**
 * Lazy factories of [CartFragment]; [kind] selects which one is run:
 * 0 closes the cart, 1 builds the concat adapter, 2 the error adapter,
 * 3 the top adapter and any other value the bottom adapter.
 */
class CartFragmentLazyFactory<T>(val fragment: CartFragment, val kind: Int) : () -> T, (OnBackPressedCallback) -> T {

    // The fragment's lazy fields read the result under their own types; kind 0 is also its back-press callback.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = create() as T

    /**
     * The callback passed in is ignored, so a back press runs the same branch as the no-argument
     * form.
     */
    override fun invoke(callback: OnBackPressedCallback): T = invoke()

    fun create(): Any {
        val fragment = this.fragment
        when (kind) {
            // The presenter is told to close the cart before the screen is left.
            0 -> {
                fragment.cartPresenter.closeCart()
                // If this activity is the root of its task, openSolnoMex is called on the
                // fragment's taggedWrapper instead of finishing the activity.
                if (fragment.requireActivity().isTaskRoot) {
                    fragment.taggedWrapper.openSolnoMex()
                } else {
                    fragment.requireActivity().finish()
                }
                // This branch is run for its effect, so Unit is its result.
                return Unit
            }
            1 -> {
                // View types are shared across the child adapters, so their view type values must
                // not collide, while each child keeps its stable IDs in its own space so equal IDs
                // from two children do not clash.
                val config = ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
                    .build()
                // Argument order is display order: summary items come first, then cart items, then
                // loyalty items.
                return ConcatAdapter(config, fragment.summaryAdapter, fragment.cartAdapter, fragment.loyaltyAdapter)
            }
            2 -> {
                // The retry and home buttons of the error rows call back into the fragment.
                val errorDelegate = CartErrorDelegate(fragment::onRetryButtonClick, fragment::onHomeButtonClick)
                val presenter = fragment.cartPresenter
                // The view type is the enum ordinal, so its value follows the declaration order in
                // CartViewTypePool.
                val ordinal = CartViewTypePool.VIEW_TYPE_EXPIRED_EMPTY_CART.ordinal
                val expiredCartContent = CartComposeContent(0, presenter::onNavigateToExpiredRecentArticles)
                return DelegateAdapter.create(
                    arrayOf(
                        errorDelegate,
                        b_2.m(ordinal, false, null, ComposableBlock(true, -1791795196, expiredCartContent), 28)
                    )
                )
            }
            3 -> {
                val firstSectionDelegate = CartSectionDelegate(2)
                val secondSectionDelegate = CartSectionDelegate(0)
                // Row removal goes through the fragment's dialog, while quantity increases go
                // straight to the presenter.
                val rowDelegate = CartRowDelegate(fragment::showRemoveItemDialog, fragment.cartPresenter::increaseQuantity)
                val thirdSectionDelegate = CartSectionDelegate(1)
                val collapsePresenter = fragment.cartPresenter
                val headerOrdinal = CartViewTypePool.VIEW_TYPE_UNAVAILABLE_HEADER.ordinal
                // The unavailable-items header collapses the list through the presenter. Its view
                // type, like those of the inline message and the banner below, is a
                // CartViewTypePool ordinal.
                val headerContent = CartComposeContent(2, collapsePresenter::collapseUnavailableItems)
                val headerDelegate = b_2.m(headerOrdinal, false, null, ComposableBlock(true, 536392927, headerContent), 30)
                val trackingPresenter = fragment.cartPresenter
                val messageOrdinal = CartViewTypePool.VIEW_TYPE_INLINE_MESSAGE.ordinal
                val messageContent = CartComposeContent(1, trackingPresenter::trackUnavailableItemsCountBannerEvent)
                val messageDelegate = b_2.m(messageOrdinal, false, null, ComposableBlock(true, 377564400, messageContent), 30)
                val loyaltyComposeScope = fragment.loyaltyComposeScope
                val loyaltyPresenter = fragment.cartPresenter
                val bannerOrdinal = CartViewTypePool.VIEW_TYPE_FREE_DELIVERY_BANNER.ordinal
                // The free-delivery banner takes the fragment's loyalty compose scope together
                // with the presenter's button handler.
                val bannerContent = LoyaltyBannerContent(
                    1,
                    loyaltyPresenter::onLoyaltyFreeDeliveryButtonClick,
                    loyaltyComposeScope
                )
                // The fragment is passed as lifecycle owner here and in the bottom adapter, but
                // not in the error adapter.
                return DelegateAdapter.create(
                    arrayOf(
                        firstSectionDelegate,
                        secondSectionDelegate,
                        rowDelegate,
                        thirdSectionDelegate,
                        headerDelegate,
                        messageDelegate,
                        b_2.m(bannerOrdinal, false, null, ComposableBlock(true, 1698302025, bannerContent), 30)
                    ),
                    lifecycleOwner = fragment
                )
            }
            else -> {
                // Any kind other than 0 to 3 lands here; for example, kind 4 and kind -1 both
                // build this bottom adapter.
                val sectionDelegate = CartSectionDelegate(3)
                val loyaltyComposeScope = fragment.loyaltyComposeScope
                return DelegateAdapter.create(
                    arrayOf(sectionDelegate, LoyaltyDelegate(loyaltyComposeScope)),
                    lifecycleOwner = fragment
                )
            }
        }
    }
}
