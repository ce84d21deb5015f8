package app.cart.addtocart

import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.tracking.gtm.CartChangeType
import app.actions.Action
import app.enums.ArticleTracker
import app.events.PendingEvent
import app.store.StoreOwner
import app.sync.GuardedBlock
import app.tracking5.GtmCartChangeEvent
import app.tracking5.GtmEvent
import app.ui.model.CartItem

/**
 * Serves two interfaces. execute expects a StoreOwner and a PendingEvent, run expects a
 * CartPresenter and a CartItem, and any other pairing fails a cast.
 */
class CartItemDeleter(
    val target: Any,      // CartPresenter for run, StoreOwner for execute
    val index: Int,
    val item: Any,        // CartItem for run, PendingEvent for execute
) : Action, GuardedBlock {

    /**
     * The pending event is inserted directly after position index.
     */
    override fun execute(): Any? {
        (target as StoreOwner).pendingEvents.insert(item as PendingEvent, index + 1, false)
        return null
    }

    override fun run() {
        val cartTracker = (target as CartPresenter).cartTracker
        val cartItem = item as CartItem

        val eventDispatcher = cartTracker.eventDispatcher
        // The generic delete event is dispatched before the Remove change event.
        eventDispatcher.dispatch(
            GtmEvent("cart_delete_item|cart|delete|Event - Cart - Delete", "app.screen.cartOverview", null)
        )

        val campaignName = cartItem.campaignName ?: ""
        val benefitType = cartItem.loyaltyPlusBenefitUiModel?.benefitType
        val cartItemsWithTraits = cartTracker.cartItemsWithTraits
        val configSku = cartItem.configSku
        val hasFlag2 = cartItemsWithTraits.hasFlag(2, configSku)
        val hasFlag8 = cartItemsWithTraits.hasFlag(8, configSku)
        // Removal reports the line's full quantity, unlike the quantity-plus path, which always
        // reports 1.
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
                cartTracker.localeProvider.currencyCode(),
                article,
                bundle
            )
        )
        cartTracker.sendProductEvent(cartItem, index)
    }
}
