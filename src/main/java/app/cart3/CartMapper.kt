/*
 * Turns a backend cart response into CartDetails. Entries sharing a simpleSku collapse into one
 * CartItem whose quantity is the group size. Each item is filed under a campaign keyed by
 * campaignCode, ignoring case. Available and unavailable entries take the same path but land in
 * separate lists of their campaign.
 */
package app.cart3

import app.article2.ArticleImageUrlResolver
import app.security.UiHelpers.Companion.joinTexts
import cart.CartExperiments
import de.fenrorel.lounge.cart.data.model.CartItemResponse
import de.fenrorel.lounge.cart.data.model.CartItemResponseMedia
import de.fenrorel.lounge.cart.data.model.CartResponse
import de.fenrorel.lounge.cart.data.model.MediaType
import de.fenrorel.lounge.cart.domain.EmptyCartDomainException
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl
import de.fenrorel.lounge.util.data.TimeFactory
import java.util.TreeMap

class CartMapper(
    timeFactory: TimeFactory, // unused
    private val imageResolver: ArticleImageUrlResolver,
    private val benefitConverter: ArticlePlusBenefitDomainConverterImpl,
) {
    fun toCartSummary(
        element: CartResponse,
        experiments: CartExperiments?,
    ): CartDetails {
        val items = element.items
        // A response with neither available nor unavailable entries counts as empty and throws
        // instead of returning details.
        if (items.isNullOrEmpty() && element.unavailableItems.isNullOrEmpty())
            throw EmptyCartDomainException(Error())
        // Case-insensitive ordering merges "ab1" and "AB1" into one campaign and returns campaigns
        // sorted by code.
        val campaignMap = TreeMap<String, CartCampaign>(String.CASE_INSENSITIVE_ORDER)
        // Three entries of one simpleSku become one item with quantity 3, taking every other field
        // from the first entry.
        val groupMap = (items ?: emptyList()).groupBy { it.simpleSku }
        val availableItems = groupMap.values.map { itemArray ->
            val first = itemArray.first()
            val item = toCartItem(first, itemArray.size)
            getOrCreateGroup(first, campaignMap).items.add(item)
            item
        }
        val unavailableGroupMap = (element.unavailableItems ?: emptyList()).groupBy { it.simpleSku }
        // Unavailable groups go into the same campaign map, so a campaign may hold only
        // unavailable items.
        unavailableGroupMap.values.map { itemArray ->
            val first = itemArray.first()
            val item = toCartItem(first, itemArray.size)
            getOrCreateGroup(first, campaignMap).unavailableItems.add(item)
            item
        }
        // Counts raw available entries, not groups: two entries of one SKU plus one of another
        // give 3.
        val numArticles = items?.size ?: 0
        // Only available items are sorted, using CartItem's descending simpleSku order.
        val campaigns = campaignMap.values.toList().onEach { cartCampaign -> cartCampaign.items.sort() }
        // expiresAt is now plus remainingSeconds in milliseconds, so 600 seconds adds 600000;
        // missing experiments default to CartExperiments(false).
        return CartDetails(
            campaigns = campaigns,
            originalPrice = element.price.originalPrice,
            totalCount = numArticles,
            discountPercentage = element.price.discountPercentage,
            salePrice = element.price.salePrice,
            expiresAt = System.currentTimeMillis() + element.remainingSeconds * 1000L,
            experiments = experiments ?: CartExperiments(false),
            cartType = element.cartType,
            isCartFromUnreservedCart = element.isCartFromUnreservedCart == true,
            unavailableItemsCount = element.unavailableItemsCount,
            isFromCache = false,
        )
    }

    /**
     * Line prices are unit prices times quantity: a sale price of 1999 with quantity 2 gives 3998.
     */
    internal fun toCartItem(itemResponse: CartItemResponse, quantity: Int): CartItem {
        val media = findImageMedia(itemResponse)
        // Prefers the first IMAGE media path, then the response imageUrl, then an empty string.
        val imageUrl = media?.path ?: itemResponse.imageUrl ?: ""
        val normalizedImageUrl = imageResolver.resolveBaseUrl(imageUrl)
        val thumbnailImageUrl = imageResolver.buildImageUrl(normalizedImageUrl, 375)
        return CartItem(
            itemResponse.simpleSku,
            itemResponse.configSku,
            itemResponse.nameColor,
            findImageMedia(itemResponse).let { imageMedia ->
                when {
                    // Media is always set; without IMAGE media it falls back to the response
                    // imageUrl with no alt text.
                    imageMedia != null -> CartItemMedia(
                        imageUrl = imageResolver.buildImageUrl(imageMedia.path.orEmpty()),
                        altText = imageMedia.altText,
                    )
                    else -> CartItemMedia(
                        imageUrl = imageResolver.buildImageUrl(itemResponse.imageUrl.orEmpty()),
                        altText = null,
                    )
                }
            },
            thumbnailImageUrl = thumbnailImageUrl,
            quantity = quantity,
            productTitle = joinTexts(
                first = itemResponse.brand,
                second = itemResponse.nameShop,
                third = itemResponse.nameCategoryTag,
                fallback = itemResponse.nameColor,
                forceFallback = false,
                preferFirst = itemResponse.eventOptions?.appendBrandName ?: false,
            ),
            trackingTitle = joinTexts(
                first = itemResponse.brand,
                second = itemResponse.nameShop,
                third = itemResponse.nameCategoryTag,
                fallback = itemResponse.nameColor,
                forceFallback = true,
                preferFirst = itemResponse.eventOptions?.appendBrandName ?: false,
            ),
            price = itemResponse.price.salePrice * quantity,
            unitPrice = itemResponse.price.salePrice,
            priceOriginal = itemResponse.price.originalPrice * quantity,
            unitPriceOriginal = itemResponse.price.originalPrice,
            discountPercentage = itemResponse.price.discountPercentage,
            size = itemResponse.size,
            garmentType = itemResponse.sizeType?.let(GarmentType.Companion::byId),
            brand = itemResponse.brand,
            category = itemResponse.nameCategoryTag,
            gender = itemResponse.gender.first(),
            brandCode = itemResponse.brandCode,
            loyaltyBenefitType = itemResponse.plusBenefit?.let(benefitConverter::convert),
            deliveryDateFromInMillis = itemResponse.deliveryDateFrom,
            deliveryDateToInMillis = itemResponse.deliveryDateTo,
            deliveryPromiseType = itemResponse.deliveryPromise?.specialDeliveryPromiseType
                ?.takeIf { it != "none" }
                ?: itemResponse.eventOptions?.deliveryPromiseType,
            status = itemResponse.status,
            campaignId = itemResponse.campaignCode,
            campaignName = itemResponse.eventName,
        )
    }

    private companion object {

        fun findImageMedia(cartItemResponse: CartItemResponse): CartItemResponseMedia? {
            return cartItemResponse.mediaList?.firstOrNull {
                it.mediaType == MediaType.IMAGE
            }
        }

        /**
         * On a miss, creates the campaign with empty lists and stores it, so the first entry of a
         * campaign fixes its name.
         */
        fun getOrCreateGroup(itemResponse: CartItemResponse, campaignMap: TreeMap<String, CartCampaign>) =
            campaignMap[itemResponse.campaignCode] ?: CartCampaign(
                mutableListOf(),
                mutableListOf(),
                itemResponse.eventName,
                itemResponse.campaignCode,
            ).also { campaignMap[itemResponse.campaignCode] = it }
    }
}
