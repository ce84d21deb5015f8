/*
 * Builds EcommerceItem tracking entries from cart items, catalog articles and add-to-cart
 * parameters. Each path gets the discount from the price formatter using the original and current
 * price, and maps gender through the gender mapper. Each also derives the early-access and
 * plus-exclusive flags from the loyalty benefit type. Article and add-to-cart prices arrive in
 * cents and are divided by 100, while cart items already carry a monetary-unit price.
 */
package app.tracking3

import androidx.datastore.preferences.protobuf.x0_2
import app.ui.model.CartItem
import de.fenrorel.lounge.cart.data.model.CartItemStatus as CartItemAvailability
import app.catalog.uimodel.CatalogArticleUiModel
import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import app.checkout.webview.WebLinkRouter as GenderUiMapper
import app.helpers.AppRepository as PriceFormatter
import app.customer.sync.EcommerceItem
import de.fenrorel.lounge.cart.data.model.CartType
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement

class ProductUiMapper(
    val genderMapper: GenderUiMapper,
    val priceFormatter: PriceFormatter,
) {
    /**
     * The secondary constructor takes the same two dependencies in reverse order and forwards them
     * to the primary one, so callers can pass either order.
     */
    constructor(
        priceFormatter: PriceFormatter,
        genderMapper: GenderUiMapper,
    ) : this(genderMapper, priceFormatter)

    /**
     * rank becomes the item index and context the list name, and both may be null.
     */
    fun mapCartItem(cartItemUiModel: CartItem, rank: Int?, context: EventContext?, cartType: CartType?): EcommerceItem {
        val discount = priceFormatter.discountAmount(cartItemUiModel.unitPriceOriginal, cartItemUiModel.unitPrice)
        val gender = genderMapper.toItemGender(cartItemUiModel.gender)
        val isEarlyAccess = LoyaltyBenefitType.isEarlyAccess(cartItemUiModel.loyaltyPlusBenefitUiModel?.benefitType)
        val isLoyaltyExclusive = LoyaltyBenefitType.isPlusExclusive(cartItemUiModel.loyaltyPlusBenefitUiModel?.benefitType)
        // An unreserved cart maps each availability to its own element, and a reserved cart always
        // maps to RESERVED_FOR_ME. A null cart type leaves the element null.
        val cartElement: EventElement? = when (cartType) {
            CartType.UNRESERVED -> {
                when (cartItemUiModel.status) {
                    CartItemAvailability.AVAILABLE -> EventElement.AVAILABLE_FOR_ALL
                    CartItemAvailability.SOLD_OUT -> EventElement.SOLD_OUT
                    CartItemAvailability.RESERVED_BY_OTHER -> EventElement.RESERVED_FOR_SOMEONE_ELSE
                }
            }
            CartType.RESERVED -> EventElement.RESERVED_FOR_ME
            else -> null
        }
        // The product status holds the enum name as text, for example SOLD_OUT, or null when no
        // cart type was given.
        val cartElementStr = cartElement?.name
        // isSustainable is always false for cart items, and affiliation, availability and size
        // availability are left unset.
        return EcommerceItem(
            id = cartItemUiModel.configSku,
            name = cartItemUiModel.trackingTitle,
            index = rank,
            variant = cartItemUiModel.simpleSku,
            price = cartItemUiModel.priceInMonetaryUnits,
            quantity = cartItemUiModel.quantity,
            discount = discount,
            brand = cartItemUiModel.brandCode,
            listName = context,
            gender = gender,
            isSustainable = false,
            isEarlyAccess = isEarlyAccess,
            isPlusExclusive = isLoyaltyExclusive,
            deliveryDates = cartItemUiModel.trackingDeliveryDateRange,
            productStatus = cartElementStr,
        )
    }

    /**
     * finalScreenName is stored as the affiliation, and the list name is fixed to TOP_PICKS, which
     * toTrackingItem then replaces.
     */
    fun mapTopPick(article: CatalogArticleUiModel, finalScreenName: String, rank: Int): EcommerceItem {
        // For example, 1999 cents gives a price of 19.99, but the discount is computed from the
        // undivided cent values. A null stock status leaves availability null.
        val price = article.salePriceInCents
        return EcommerceItem(
            id = article.sku,
            name = article.articleName,
            index = rank,
            price = price / 100.0,
            affiliation = finalScreenName,
            discount = priceFormatter.discountAmount(article.originalPriceInCents, price),
            brand = article.brandCode,
            listName = EventContext.TOP_PICKS,
            gender = genderMapper.toItemGender(article.gender),
            availability = article.stockStatus?.let { x0_2.u(it) },
            sizeAvailability = article.simplesSizeAvailability,
            isSustainable = article.isSustainable,
            isEarlyAccess = LoyaltyBenefitType.isEarlyAccess(article.loyaltyBenefitUiModel?.benefitType),
            isPlusExclusive = LoyaltyBenefitType.isPlusExclusive(article.loyaltyBenefitUiModel?.benefitType),
        )
    }

    /**
     * A catalog article at [rank] in the list [context]: the item of [mapTopPick], with the
     * article's campaign as affiliation.
     */
    fun toTrackingItem(article: CatalogArticleUiModel, rank: Int, context: EventContext?): EcommerceItem =
        mapTopPick(article, article.campaignIdentifier, rank).copy(listName = context)

    /** The article being added to the cart (the add-to-cart event's item), priced in cents like mapTopPick. */
    fun createItem(trackingParams: AddToCartTrackingParams, params: AddToCartParams, context: EventContext?): EcommerceItem {
        // Name, price, brand, gender, size availability and sustainability come from
        // trackingParams. SKUs, index, quantity and loyalty type come from params.
        val price = trackingParams.salePriceInCents
        return EcommerceItem(
            id = params.configSku,
            name = trackingParams.productName,
            index = params.index,
            variant = params.simpleSku,
            price = price / 100.0,
            quantity = params.quantity,
            discount = priceFormatter.discountAmount(trackingParams.originalPriceInCents, price),
            brand = trackingParams.brandCode,
            listName = context,
            gender = genderMapper.toItemGender(trackingParams.gender),
            sizeAvailability = trackingParams.simplesSizeAvailability,
            isSustainable = trackingParams.isSustainable,
            isEarlyAccess = LoyaltyBenefitType.isEarlyAccess(params.loyaltyBenefitType),
            isPlusExclusive = LoyaltyBenefitType.isPlusExclusive(params.loyaltyBenefitType),
        )
    }
}
