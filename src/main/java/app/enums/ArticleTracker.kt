/*
 * Turns add-to-cart and cart interactions into tracking output. Instance methods pick an event
 * context and dispatch price and product events through trackingBus, while the companion builds
 * Android Bundles and ProductTrackingModel instances without needing an instance. getEventContext
 * and sendProductEvent both fall back on cartItemsWithTraits to resolve a context from the config
 * SKU and loyalty benefit type. The currency code is read from localeProvider each time an event
 * is built, and the top deals config is fetched from featureConfigService on every access.
 */
package app.enums

import android.os.Bundle
import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import app.cart3.CartEventContextResolver
import app.consent2.EventDispatcher
import app.coroutines3.LocaleProvider
import app.customer.sync.GaEvent2
import app.featureconfig.FeatureConfigService
import app.helpers.AppRepository
import app.helpers.DataHolder
import app.loyalty4.LoyaltyInfoView
import app.tracking3.ProductUiMapper
import app.tracking5.ProductTrackingModel
import app.ui.model.CartItem
import recommendation.recommendationType
import de.fenrorel.lounge.tracking.util.TrackingUtils
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.featureconfig.TopDealsConfig
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.util.`CurrencyHelper$DecimalForm` as DecimalForm
import search.QueryIdProvider
import tracking.adjust.AdjustAddToCartEvent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Every LoyaltyInfoView member is forwarded to loyaltyCartTracker by Kotlin delegation, so this
 * class adds no loyalty logic of its own.
 */
class ArticleTracker(
    val trackingBus: EventDispatcher,
    val localeProvider: LocaleProvider,
    val cartItemsWithTraits: CartEventContextResolver,
    val itemMapper: ProductUiMapper,
    private val cartRepository: DataHolder,
    appRepository: AppRepository,
    val watchdog: Watchdog,
    private val loyaltyCartTracker: LoyaltyInfoView,
    private val searchQueryIdProvider: QueryIdProvider,
    private val featureConfigService: FeatureConfigService,
) : LoyaltyInfoView by loyaltyCartTracker {

    /** The top deals carousel's config; its id goes with events from that carousel. */
    val topDealsConfig: TopDealsConfig
        get() = featureConfigService.getConfig(TopDealsConfig)

    /**
     * The checks run in a fixed priority: cross-campaign filter, then cross-brand filter, then top
     * picks, and only then the article source. For example, params with both isCrossCampaignFilter
     * and isFromTopPicks set yield CROSS_CAMPAIGN_FILTER. Reordering these branches changes which
     * context is reported.
     */
    fun getEventContext(athareAddToCartParams: AddToCartParams) =
        when {
            athareAddToCartParams.isCrossCampaignFilter -> EventContext.CROSS_CAMPAIGN_FILTER
            athareAddToCartParams.isCrossBrandFilter -> EventContext.CROSS_CAMPAIGN_BRAND
            athareAddToCartParams.isFromTopPicks -> EventContext.TOP_PICKS
            else ->
                when (athareAddToCartParams.articleSource) {
                    ArticleSource.BEST_DEALS -> EventContext.BEST_DEAL_CAROUSEL
                    ArticleSource.POPULAR_NEAR_YOU -> EventContext.POPULAR_NEAR_YOU_CAROUSEL
                    ArticleSource.RECENT_ARTICLE -> EventContext.LAST_SEEN_ALL_ARTICLES
                    ArticleSource.LAST_EXPIRED_CART -> EventContext.LAST_SEEN_EXPIRED_ARTICLES
                    ArticleSource.SUGGESTED_BRAND -> EventContext.SIMILAR_BRAND_CAROUSEL
                    ArticleSource.SEARCH_CATALOG -> EventContext.SEARCH_CATALOG
                    ArticleSource.TOP_DEALS_CAROUSEL -> EventContext.TOP_DEAL_CAROUSEL
                    else -> {
                        // Any source not listed above, such as ArticleSource.NONE, falls back to
                        // the resolver keyed by config SKU and loyalty benefit type, the same
                        // lookup sendProductEvent uses.
                        val eventContext = cartItemsWithTraits.resolve(
                            athareAddToCartParams.configSku,
                            athareAddToCartParams.loyaltyBenefitType,
                        )
                        eventContext
                    }
                }
        }

    /**
     * Converts cents to monetary units and formats them with the DecimalForm.TWO pattern before
     * dispatching an Adjust add-to-cart event with the current currency code.
     */
    fun sendPriceEvent(salePriceInCents: Int, configSku: String) {
        // Prices are always sent with a dot as decimal separator
        val symbols = DecimalFormatSymbols()
        // The default-locale symbols are kept for everything else; only the decimal separator is
        // overridden.
        symbols.decimalSeparator = '.'
        // Dividing by 100.0 keeps the cents: 1999 gives 19.99, whereas integer division by 100
        // would give 19.
        val price = DecimalFormat(DecimalForm.TWO.format, symbols).format(salePriceInCents / 100.0)
        trackingBus.dispatch(AdjustAddToCartEvent(
            configSku,
            price,
            localeProvider.getCurrencyCode()
        ))
    }
    

    /**
     * Sends a GA event for a single cart item. The context is resolved from its SKU and loyalty
     * benefit type, and that type is null when the item has no loyalty plus model.
     */
    fun sendProductEvent(item: CartItem, index: Int) {
        val eventContext = cartItemsWithTraits.resolve(
            item.configSku, item.loyaltyPlusBenefitUiModel?.benefitType,
        )
        // The event always carries a one-element list; index is passed through as the item's
        // position.
        val trackedProducts = listOf(itemMapper.mapCartItem(item, index, eventContext, null))

        trackingBus.dispatch(GaEvent2(
            localeProvider.getCurrencyCode(),
            item.priceInMonetaryUnits,
            trackedProducts,
        ))
    }

    companion object {

        /**
         * Drops null and empty parts and joins the rest with dots. For example, campaignName
         * "sale", parentCatgories "" and childCategories "shoes" give "sale.shoes", and all null
         * gives an empty string.
         */
        fun AddToCartTrackingParams.joinNonEmpty(): String =
            listOfNotNull(campaignName, parentCatgories, childCategories)
                .filter { it.isNotEmpty() }
                .joinToString(".")

        /**
         * Flags are stored as the strings "1" or "0" rather than booleans. A null gender or
         * brandCode leaves its key out entirely.
         */
        fun buildArticleBundle(
            screenView: String,
            productSku: String,
            gender: String?,
            brandCode: String?,
            campaignId: String,
            articleSource: ArticleSource,
            addComponent: Boolean,
        ) = Bundle().apply {
            putString("productCampaign", campaignId)
            putString("productSku", productSku)
            // The component key exists only when addComponent is true. Its value is "catalog" only
            // for an exact match on "app.screen.catalog"; any other screen gives "lastSeen".
            if (addComponent)
                putString(
                    "component",
                    if (screenView == "app.screen.catalog") "catalog" else "lastSeen",
                )
            gender?.let { putString("productGender", it) }
            brandCode?.let { putString("productBrandCode", it) }
            putString(
                "last_seen_article",
                if (articleSource == ArticleSource.RECENT_ARTICLE) "1" else "0",
            )
            putString(
                "expiredItem",
                if (articleSource == ArticleSource.LAST_EXPIRED_CART) "1" else "0",
            )
        }

        /**
         * Uses the cart overview screen and ArticleSource.NONE, so both last_seen_article and
         * expiredItem are "0" and no component key is written.
         */
        fun createCartBundle(
            productSku: String,
            gender: String?,
            brandCode: String?,
            campaignId: String,
        ) = buildArticleBundle(
            "app.screen.cartOverview",
            productSku,
            gender,
            brandCode,
            campaignId,
            ArticleSource.NONE,
            addComponent = false,
        )

        /**
         * The component key is written only for quick-buy adds, and isTP4U is appended after the
         * shared keys.
         */
        fun createArticleBundle(addToCartParams: AddToCartParams, trackingParams: AddToCartTrackingParams) =
            buildArticleBundle(
                trackingParams.screenView,
                addToCartParams.configSku,
                trackingParams.gender,
                trackingParams.brandCode,
                addToCartParams.campaignId,
                trackingParams.articleSource,
                addComponent = addToCartParams.isQuickBuy,
            ).apply {
                putString("isTP4U", if (addToCartParams.isFromTopPicks) "1" else "0")
            }

        /**
         * Arguments are passed positionally, so their order must match createArticle's parameter
         * list exactly. Several neighbours share a type, such as the two Int prices and the
         * Boolean? flags, and swapping them would still compile.
         */
        fun AddToCartParams.toArticleModel(trackingParams: AddToCartTrackingParams) =
            createArticle(
                trackingParams.productName,
                configSku,
                trackingParams.salePriceInCents,
                trackingParams.originalPriceInCents,
                trackingParams.brand,
                trackingParams.category,
                selectedColor,
                selectedSize,
                trackingParams.gender,
                trackingParams.brandCode,
                campaignId,
                trackingParams.articleSource,
                quantity,
                isQuickBuy,
                loyaltyBenefitType,
                trackingParams.simplesSizeAvailability,
                trackingParams.isSustainable,
                isCrossCampaignFilter,
                isCrossBrandFilter,
                trackingParams.hasTestMedia,
                isFromTopPicks,
                trackingParams.hasMoreColors,
            )

        /**
         * Both prices are formatted from cents by TrackingUtils. stockStatus is always
         * "AVAILABLE", isOnSite carries the quick-buy flag, and recoSource stays null when the
         * source has no recommendation type.
         */
        fun createArticle(
            name: String,
            configSku: String,
            salePriceInCents: Int,
            originalPriceInCents: Int,
            brandName: String?,
            category: String?,
            selectedColor: String?,
            selectedSize: String?,
            gender: String?,
            brandCode: String?,
            campaignId: String,
            articleSource: ArticleSource,
            quantity: Int,
            isQuickBuy: Boolean? = null,
            loyaltyBenefitType: LoyaltyBenefitType? = null,
            simplesSizeAvailability: String? = null,
            isSustainable: Boolean? = null,
            isCrossCampaignFilter: Boolean? = null,
            isCrossBrandFilter: Boolean? = null,
            hasTestMedia: Boolean? = null,
            isFromTopPicks: Boolean? = null,
            hasMoreColors: Boolean? = null,
        ) = ProductTrackingModel(
            name = name,
            sku = configSku,
            quantity = quantity,
            price = TrackingUtils.getFormattedPriceFromCents(salePriceInCents),
            suggestedPrice = TrackingUtils.getFormattedPriceFromCents(originalPriceInCents),
            category = category,
            brand = brandName,
            brandCode = brandCode,
            variant = selectedColor,
            campaignId = campaignId,
            gender = gender,
            size = selectedSize,
            recoSource = articleSource.recommendationType()?.trackingValue,
            stockStatus = "AVAILABLE",
            isFromRecentArticles = isRecentArticle(articleSource),
            isOnSite = isQuickBuy,
            isEarlyAccess = LoyaltyBenefitType.isEarlyAccess(loyaltyBenefitType),
            simplesSizeAvailability = simplesSizeAvailability,
            isSustainable = isSustainable,
            isCrossCampaignFilter = isCrossCampaignFilter,
            isCrossBrandFilter = isCrossBrandFilter,
            hasTestMedia = hasTestMedia,
            isFromTopPicks = isFromTopPicks,
            hasMoreColors = hasMoreColors,
        )

        private fun isRecentArticle(articleSource: ArticleSource): Boolean =
            articleSource == ArticleSource.RECENT_ARTICLE
    }
}
