/*
 * A single callback for the outcome of a cart quantity-plus on one item. With kind 0 the argument
 * is a new CartViewState: when that state has a cart UI model, the handler dispatches a
 * quantity-plus event, a per-unit price event, an Add cart-change event and an AddToCartEvent, and
 * in every case it then pushes the state to the presenter's cartStateSubject. Any other kind
 * treats the argument as a Throwable: an out-of-stock error flags the item, shows a message and
 * hides the sticky cart, while any other error goes to showError. Both branches return Unit.
 */
package app.cart.addtocart

import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.domain.OutOfStockCartDomainException
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ItemAvailability
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.gtm.CartChangeType
import app.customer.sync.AddToCartEvent
import app.enums.ArticleTracker
import app.tracking5.GtmCartChangeEvent
import app.tracking5.GtmBundleEvent as GtmEvent
import app.ui.base.BaseHiltFragment
import app.ui.model.CartItem

class CartStateHandler(
    val presenter: CartPresenter,
    val cartItem: CartItem,
    val kind: Int,              // 0 = new cart state, otherwise a cart update error
) : (Any?) -> Any? {

    override fun invoke(t: Any?): Any? {
        // kind decides which argument type is expected, and an argument of the other type fails
        // the cast.
        if (kind == 0) {
            val newState = t as CartViewState
            // Without a cart UI model all tracking is skipped, but the state is still emitted
            // below.
            if (newState.cartUiModel != null) {
                val cartTracker = presenter.cartTracker
                val campaignName = cartItem.campaignName ?: ""
                val benefitType = cartItem.loyaltyPlusBenefitUiModel?.benefitType
                // Quantity is tracked as 1 here, not as the item's quantity, unlike
                // CartItemDeleter.
                val article = ArticleTracker.createArticle(
                    cartItem.trackingTitle,
                    cartItem.configSku,
                    cartItem.unitPrice,
                    cartItem.unitPriceOriginal,
                    cartItem.brand,
                    cartItem.category,
                    cartItem.color,
                    cartItem.size,
                    cartItem.gender,
                    cartItem.brandCode,
                    cartItem.campaignId,
                    ArticleSource.NONE,
                    1,
                    loyaltyBenefitType = benefitType
                )
                val bundle = ArticleTracker.createCartBundle(
                    cartItem.configSku, cartItem.gender, cartItem.brandCode, cartItem.campaignId
                )
                val eventDispatcher = cartTracker.trackingBus
                eventDispatcher.dispatch(
                    GtmEvent("cart_quantity_plus|cart|quantity|Event - Cart - Quantity", "app.screen.cartOverview", null)
                )
                // Per-unit price comes from the line total, so 3000 cents with a quantity of 3
                // tracks 1000.
                cartTracker.sendPriceEvent(cartItem.priceInCents / cartItem.quantity, cartItem.configSku)
                eventDispatcher.dispatch(
                    GtmCartChangeEvent(
                        "app.screen.cartOverview",
                        CartChangeType.Add,
                        campaignName,
                        cartTracker.localeProvider.getCurrencyCode(),
                        article,
                        bundle
                    )
                )
                val cartItemsWithTraits = cartTracker.cartItemsWithTraits
                // The event context comes from this SKU's traits and the loyalty benefit type, and
                // it also decides the top-deal list id below.
                val eventContext = cartItemsWithTraits.resolve(cartItem.configSku, benefitType)
                val currencyCode = cartTracker.localeProvider.getCurrencyCode()
                val ecommerceItem = cartTracker.itemMapper.mapCartItem(cartItem, null, eventContext, null)
                // The mapped ecommerce item is copied with its availability forced to AVAILABLE,
                // whatever the mapper produced.
                val items = listOf(ecommerceItem.copy(availability = ItemAvailability.AVAILABLE))
                // Only the TOP_DEAL_CAROUSEL context sends the top-deals config id, and every
                // other context sends null.
                val topDealListId =
                    if (eventContext == EventContext.TOP_DEAL_CAROUSEL) cartTracker.topDealsConfig.id else null
                val sourceId = cartItemsWithTraits.sourceIds[cartItem.configSku]
                eventDispatcher.dispatch(
                    AddToCartEvent(
                        eventContext,
                        EventElement.QUANTITY_PLUS,
                        ScreenNames.CART,
                        cartItem.priceInMonetaryUnits,
                        currencyCode,
                        topDealListId,
                        sourceId,
                        items
                    )
                )
            }
            // The state is emitted only after all tracking dispatches, and it is emitted even when
            // the tracking was skipped.
            presenter.cartStateSubject.onNext(newState)
        } else {
            val throwable = t as Throwable
            // For an out-of-stock error, the view is cast to BaseHiltFragment to show the mapped
            // message and then to CartFragment. There the item is flagged out of stock, the whole
            // adapter is refreshed so the change shows, and the sticky cart is hidden. Any view of
            // another type throws ClassCastException.
            if (throwable is OutOfStockCartDomainException) {
                (presenter.requireView() as BaseHiltFragment).showMessage(presenter.errorMessageMapper.errorMessage(throwable))
                (presenter.requireView() as CartFragment).let {
                    cartItem.isOutOfStock = true
                    it.cartAdapter.notifyDataSetChanged()
                }
                (presenter.requireView() as CartFragment).setStickyCartVisible(false)
            } else {
                // Every other error is passed to the presenter's generic error display.
                presenter.showError(throwable)
            }
        }
        return Unit
    }
}
