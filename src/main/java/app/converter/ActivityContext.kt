package app.converter

import app.cart3.CartDetails
import app.loyalty3.LoyaltyInlineBannerUiModel
import app.ui.model.Accessibility
import app.ui.model.CartCampaign
import app.ui.model.CartExperiments
import app.ui.model.CartFooter
import app.ui.model.CartItem
import app.ui.model.CartLoyaltyFreeDeliveryBannerUiModel
import app.ui.model.CartUiModel
import app.ui.model.StickyCartSummaryFooter
import de.fenrorel.lounge.cart.data.model.CartItemStatus
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool
import java.util.Locale
import javax.inject.Inject

/**
 * Turns the loaded cart (CartDetails) into the cart screen's model: available and unavailable
 * items per campaign, the totals in the given currency symbol, and the free-delivery banner.
 */
class ActivityContext @Inject constructor() {

    fun convert(
        model: CartDetails,
        currencySymbol: String?,
        loyaltyInlineBannerUiModel: LoyaltyInlineBannerUiModel?,
    ): CartUiModel {
        val campaigns = model.campaigns.filter { it.items.isNotEmpty() }.mapIndexed { index, campaign ->
            val type = if (index == 0) CartViewTypePool.VIEW_TYPE_FIRST_CAMPAIGN else CartViewTypePool.VIEW_TYPE_CAMPAIGN
            CartCampaign(type.ordinal, campaign.eventName, ArrayList(campaign.items.map { it.toUiModel(currencySymbol) }))
        }
        val unavailableCampaigns = model.campaigns.filter { it.unavailableItems.isNotEmpty() }.map { campaign ->
            CartCampaign(
                CartViewTypePool.VIEW_TYPE_CAMPAIGN.ordinal,
                campaign.eventName,
                ArrayList(campaign.unavailableItems.map { it.toUiModel(currencySymbol) }),
            )
        }
        val discount = model.originalPrice - model.salePrice
        val summary = StickyCartSummaryFooter(
            sum = formatPrice(model.salePrice, currencySymbol),
            discount = if (discount > 0) formatPrice(discount, currencySymbol) else null,
            loyaltyPoints = null,
            isCheckoutButtonEnabled = campaigns.isNotEmpty(),
        )
        return CartUiModel(
            campaigns = campaigns,
            unavailableCampaigns = unavailableCampaigns,
            deliveryPromiseUiModel = null,
            experiments = CartExperiments(model.experiments.isKeepArticlesInCartM1Enabled),
            footerList = listOf(CartFooter),
            totalValue = model.salePrice / 100.0,
            stickyCartSummaryUiModel = summary,
            inlineInfoMessage = null,
            inlineErrorMessage = null,
            showUnavailableItems = unavailableCampaigns.isNotEmpty(),
            cartType = model.cartType,
            loyaltyFreeDeliveryBannerUiModel = loyaltyInlineBannerUiModel?.let { CartLoyaltyFreeDeliveryBannerUiModel(it) },
            isFromCache = model.isFromCache,
        )
    }

    private fun app.cart3.CartItem.toUiModel(currencySymbol: String?): CartItem {
        val priceText = formatPrice(price, currencySymbol)
        return CartItem(
            simpleSku = simpleSku,
            configSku = configSku,
            title = productTitle,
            trackingTitle = trackingTitle,
            price = priceText,
            priceOriginal = formatPrice(priceOriginal, currencySymbol),
            priceInCents = price,
            priceInMonetaryUnits = price / 100.0,
            priceInCentsOriginal = priceOriginal,
            trackingDiscountPercentage = (discountPercentage ?: 0).toDouble(),
            unitPrice = unitPrice,
            unitPriceOriginal = unitPriceOriginal,
            defaultSizeImageUrl = imageUrl,
            thumbnailImageUrl = thumbnailImageUrl,
            color = colorName,
            size = size,
            garmentType = garmentType,
            quantity = quantity,
            campaignId = campaignId,
            campaignName = campaignName,
            brand = brand,
            category = category,
            gender = gender,
            brandCode = brandCode,
            loyaltyPlusBenefitUiModel = null,
            rrpLabel = null,
            trackingDeliveryDateRange = null,
            isOutOfStock = status == CartItemStatus.SOLD_OUT,
            isCrossCampaignFilter = false,
            accessibilityUiModel = Accessibility(priceText, colorName, null, productTitle),
            status = status ?: CartItemStatus.AVAILABLE,
        )
    }

    /** Cents as units with two decimals, then the symbol: 1999 and "€" give "19.99 €". */
    private fun formatPrice(cents: Int, currencySymbol: String?): String =
        String.format(Locale.getDefault(), "%.2f %s", cents / 100.0, currencySymbol ?: "").trim()
}
