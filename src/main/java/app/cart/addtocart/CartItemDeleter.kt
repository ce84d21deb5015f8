/*
 * An Action that tracks a single cart item's removal. run casts target to CartPresenter and item
 * to CartItem, so any other pairing throws ClassCastException. Through the presenter's cart
 * tracker, it dispatches a generic delete event on the tracking bus, then a Remove cart-change
 * event with article and bundle details, and finally sends a product event with the item's index.
 * These steps run in a fixed order and return nothing.
 */
package app.cart.addtocart

import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.tracking.gtm.CartChangeType
import app.enums.ArticleTracker
import app.tracking5.GtmCartChangeEvent
import app.tracking5.GtmBundleEvent as GtmEvent
import io.reactivex.functions.Action
import app.ui.model.CartItem

/**
 * Tracks a cart item's removal: run expects a CartPresenter and a CartItem, and any other pairing
 * fails a cast. (Its second interface, the pending-event insert, is parked in
 * CartItemDeleterPending.kt.)
 */
class CartItemDeleter(
    val target: Any,      // CartPresenter for run
    val index: Int,
    val item: Any,        // CartItem for run
) : Action {

    override fun run() {
        val cartTracker = (target as CartPresenter).cartTracker
        val cartItem = item as CartItem

        val eventDispatcher = cartTracker.trackingBus
        eventDispatcher.dispatch(
            GtmEvent("cart_delete_item|cart|delete|Event - Cart - Delete", "app.screen.cartOverview", null)
        )

        // A missing campaign name is tracked as an empty string.
        val campaignName = cartItem.campaignName ?: ""
        val benefitType = cartItem.loyaltyPlusBenefitUiModel?.benefitType
        val cartItemsWithTraits = cartTracker.cartItemsWithTraits
        val configSku = cartItem.configSku
        // Trait flags 2 and 8 for this config SKU become the cross-campaign and cross-brand filter
        // fields, in that order.
        val hasFlag2 = cartItemsWithTraits.hasFlag(2, configSku)
        val hasFlag8 = cartItemsWithTraits.hasFlag(8, configSku)
        // The article carries the item's own quantity, whereas the quantity-plus tracking in
        // CartStateHandler always passes 1.
        val article = ArticleTracker.createArticle(
            cartItem.trackingTitle,
            configSku,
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
            cartItem.quantity,
            loyaltyBenefitType = benefitType,
            isCrossCampaignFilter = hasFlag2,
            isCrossBrandFilter = hasFlag8
        )
        val bundle = ArticleTracker.createCartBundle(
            configSku, cartItem.gender, cartItem.brandCode, cartItem.campaignId
        )
        eventDispatcher.dispatch(
            GtmCartChangeEvent(
                "app.screen.cartOverview",
                CartChangeType.Remove,
                campaignName,
                cartTracker.localeProvider.getCurrencyCode(),
                article,
                bundle
            )
        )
        // The product event is sent last, after both bus dispatches, with the index given at
        // construction.
        cartTracker.sendProductEvent(cartItem, index)
    }
}
