package app.tracking3

import androidx.datastore.preferences.protobuf.x0_2
import app.ui.model.CartItem
import app.cart.model.CartItemAvailability
import app.catalog.uimodel.CatalogArticleUiModel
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
     * Takes the same two dependencies in the reverse order and delegates to the primary
     * constructor.
     */
    constructor(
        priceFormatter: PriceFormatter,
        genderMapper: GenderUiMapper,
    ) : this(genderMapper, priceFormatter)

    fun mapCartItem(cartItemUiModel: CartItem, rank: Int?, context: EventContext?, cartType: CartType?): EcommerceItem {
        // A missing variantIds is sent as an empty string rather than null.
        val variantIds = cartItemUiModel.variantIds ?: ""
        val discount = priceFormatter.discountAmount(cartItemUiModel.originalPrice, cartItemUiModel.salePrice)
        val gender = genderMapper.toItemGender(cartItemUiModel.gender)
        val isEarlyAccess = LoyaltyBenefitType.isEarlyAccess(cartItemUiModel.loyaltyBenefit?.benefitType)
        val isLoyaltyExclusive = LoyaltyBenefitType.isExclusive(cartItemUiModel.loyaltyBenefit?.benefitType)
        // A standard cart maps each availability to its own element, and a reserved cart always
        // maps to RESERVED_FOR_ME. Any other cart type, or a null one, leaves the element null.
        val cartElement: EventElement? = when (cartType) {
            CartType.STANDARD -> {
                when (cartItemUiModel.availability) {
                    CartItemAvailability.AVAILABLE -> EventElement.AVAILABLE_FOR_ALL
                    CartItemAvailability.SOLD_OUT -> EventElement.SOLD_OUT
                    CartItemAvailability.RESERVED_BY_OTHER -> EventElement.RESERVED_FOR_SOMEONE_ELSE
                }
            }
            CartType.RESERVED_CART -> EventElement.RESERVED_FOR_ME
            else -> null
        }
        // The enum constant's name is sent as text, so renaming a constant changes the tracked
        // value.
        val cartElementStr = cartElement?.name
        return EcommerceItem(
            cartItemUiModel.variantId,
            variantIds,
            cartItemUiModel.sizeId,
            rank,
            cartItemUiModel.itemId,
            cartItemUiModel.price,
            cartItemUiModel.quantity,
            null,
            discount,
            cartItemUiModel.currencyCode,
            context,
            gender,
            null,
            null,
            null,
            false,
            isEarlyAccess,
            isLoyaltyExclusive,
            null,
            null,
            cartItemUiModel.nexPrimeOlcNr,
            null,
            cartElementStr,
        )
    }

    fun mapTopPick(article: CatalogArticleUiModel, finalScreenName: String, rank: Int): EcommerceItem {
        val price = article.price
        return EcommerceItem(
            article.variantId,
            article.variantIds,
            article.sizeId,
            rank,
            null,
            price / 100.0,
            null,
            finalScreenName,
            priceFormatter.discountAmount(article.originalPrice, price),
            article.currencyCode,
            EventContext.TOP_PICKS,
            genderMapper.toItemGender(article.gender),
            null,
            article.stockStatus?.let { x0_2.u(it) },
            article.articleStatus,
            article.availableForAll,
            LoyaltyBenefitType.isEarlyAccess(article.loyaltyBenefit?.benefitType),
            null,
            null,
            null,
            null,
            null,
            null,
        )
    }
}
