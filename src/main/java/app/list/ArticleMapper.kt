/*
 * Turns catalog articles into list UI models, formatting prices and building an alert label,
 * sizes, media, an energy label or a loyalty benefit for each. convertArticles walks the input
 * once, calling buildImages and the energy label extension below for each kept article. Missing
 * prices, simples or images are reported to the watchdog rather than thrown. The campaign end
 * config supplies the date parser and the feature config that holds the hour threshold.
 */
package app.list

import app.article.Article
import app.catalog.uimodel.ArticleMediaUiModel
import app.catalog.uimodel.CatalogArticleSimpleUiModel
import app.catalog.uimodel.CatalogArticleUiModel
import kotlinx.collections.immutable.ImmutableList
import articlegroup.ArticleGroupListDefaults
import kotlinx.collections.immutable.toImmutableList
import app.image.ImageUrlResolver as ArticleImageUrlProvider
import app.bridge.CacheWrapper as LoyaltyBenefitChecker
import app.common2.SharedHelper as LoyaltyUiModelMapper
import app.helpers.AppRepository as PriceFormatter
import resources.ResourceProvider
import app.security.UiHelpers.Companion.joinTexts
import app.text.getCatalogListViewItemName
import com.bumptech.glide.d_2
import com.google.android.gms.measurement.internal.z_2
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.data.model.ArticlePlusBenefitResponse
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.article.data.model.MediaType
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.featureconfig.CatalogConfig
import de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.util.concurrent.TimeUnit

class ArticleMapper(
    private val numberFormatter: PriceFormatter,
    private val priceFormatter: PriceFormatter,
    private val watchdog: Watchdog,
    private val catalogDependencies: CampaignEndConfig,
    private val imageUrlProvider: ArticleImageUrlProvider,
    internal val resourceProvider: ResourceProvider,
    private val energyLabelConverter: z_2,
    private val loyaltyBenefitMapper: LoyaltyUiModelMapper,
    private val articlePlusBenefitConverter: ArticlePlusBenefitDomainConverterImpl,
    private val loyaltyBenefitChecker: LoyaltyBenefitChecker
) : ListSupport {
    /**
     * Returns one model per article that has both prices, in input order; with includeEnergyLabel
     * off no label is built, so a plus benefit is looked up instead.
     */
    fun convertArticles(
        element: List<Article>,
        isAddToCartEnabled: Boolean,
        lowStockEnabled: Boolean,
        showAllSizes: Boolean,
        includeEnergyLabel: Boolean
    ): java.util.ArrayList<CatalogArticleUiModel> {
        return element.mapNotNull { article ->
            val originalPrice = article.salePrice
            val forPrice = article.originalPrice
            // A null price drops the article: it is logged with its sku and mapNotNull leaves it
            // out, so the result can be shorter than the input.
            if (originalPrice == null || forPrice == null) {
                watchdog.error(IllegalArgumentException("config SKU is missing prices: ${article.sku}"))
                return@mapNotNull null
            }
            // forPrice holds the article's originalPrice and originalPrice holds its salePrice;
            // oldPricePosition is the formatted original price and originalPriceText the formatted
            // sale price.
            val oldPricePosition = priceFormatter.formatPriceOrEmpty(forPrice, numberFormatter)
            val originalPriceText = priceFormatter.formatPriceOrEmpty(originalPrice, numberFormatter)
            val priceDiffer = article.isPriceDiffer
            // With the flag on, the extension can still return null when the article has no label
            // data.
            val articleEnergyLabel = if (includeEnergyLabel) {
                energyLabelConverter.i(article.energyLabelInfo, article.energyEfficiencyClass)
            } else null

            // The energy label and the plus benefit exclude each other. Early access wins over
            // exclusive when both are set, and with neither the converter still gets a response
            // whose type is null.
            val plusBenefit = if (articleEnergyLabel == null) {
                val type = when {
                    article.isEarlyAccess -> ArticlePlusBenefitResponse.Type.EARLY_ACCESS
                    article.isExclusive -> ArticlePlusBenefitResponse.Type.EXCLUSIVE
                    else -> null
                }
                articlePlusBenefitConverter.convert(ArticlePlusBenefitResponse(type))
            } else null
            // Low stock is checked first, so when it applies the campaign countdown text is never
            // chosen.
            val leadText = when {
                lowStockEnabled && article.isLowStock -> {
                    resourceProvider.getString(R.string.list_low_stock_message)
                }
                article.campaignEndDate != null -> {
                    val campaignEndDate = catalogDependencies.dateParser.parseEpochMillis(article.campaignEndDate!!)
                    val now = System.currentTimeMillis()
                    // toHours truncates: an end 5 h 50 min away gives 5, which with a threshold of
                    // 24 shows the counter text; an end already past gives a negative count, also
                    // below the threshold.
                    val diffInHours = TimeUnit.MILLISECONDS.toHours(campaignEndDate - now)
                    val threshold = catalogDependencies.featureService.loadFeatureConfig(CatalogConfig).lastHoursThreshold
                    if (diffInHours < threshold) {
                        resourceProvider.getString(R.string.list_last_article_counter_text)
                    } else null
                }
                else -> null
            }
            // The name and the content description both draw on shopName and categoryTagName, but
            // only the name passes an empty first text and colorName as fallback.
            val categoryName = joinTexts(
                first = "",
                second = article.shopName,
                third = article.categoryTagName,
                fallback = article.colorName,
                forceFallback = false,
                preferFirst = false
            )
            val catalogListViewItemName = getCatalogListViewItemName(
                brand = article.brandName,
                item = joinTexts(
                    first = null,
                    second = article.shopName,
                    third = article.categoryTagName,
                    fallback = null,
                    forceFallback = true,
                    preferFirst = false
                ),
                itemPriceBefore = oldPricePosition,
                isPriceDiffer = priceDiffer,
                itemPrice = originalPriceText,
                resourceProvider = resourceProvider
            )
            val brandName = article.brandName
            val brandCode = article.brandCode
            val sku = article.sku
            val simples = article.simples
            // Missing simples are only logged; the article stays in the list with an empty simples
            // list.
            if (simples == null) {
                watchdog.error("article has no simples", mapOf("sku" to article.sku))
            }
            val mapSimples = (simples ?: emptyList()).map { simple ->
                CatalogArticleSimpleUiModel(
                    simple.originalPrice,
                    simple.sku,
                    simple.salePrice,
                    simple.title,
                    simple.description,
                    simple.stockStatus
                )
            }.toImmutableList()
            val stockStatus = article.stockStatus
            val campaignId = article.campaignId
            val gender = article.gender
            val wearable = article.isWearable
            // A null gender never matches, so the badge needs a case-insensitive "unisex" gender
            // and a wearable article.
            val isUnisexBadge = "unisex".equals(gender, ignoreCase = true) && wearable
            val itemPriceBeforeStruck = priceFormatter.formatStrikethroughPrice(oldPricePosition)
            // Sizes are only listed when more than a single "onesize" simple is in stock
            var sizes: ImmutableList<String> = ArticleGroupListDefaults.EMPTY
            // When showAllSizes is true, sizes stays empty. Otherwise, for example, available "S"
            // and "M" give ["S","M"], and simples without a size (description) are left out.
            if (!showAllSizes) {
                val availableSimples = (article.simples ?: emptyList()).filter {
                    it.stockStatus == StockStatus.AVAILABLE
                }
                // A lone available simple described "onesize" in any case leaves sizes empty; two
                // available simples, or one with another description, fill it.
                if (availableSimples.isNotEmpty() &&
                    (availableSimples.size != 1 || !"onesize".equals(availableSimples.first().description, ignoreCase = true))
                ) {
                    sizes = availableSimples.mapNotNull { it.description }.toImmutableList()
                }
            }
            // Unlike sizes, this ignores stock: true only for exactly one simple whose description
            // is "onesize" in any case.
            val isOneSize = if (article.simples?.size == 1) {
                "onesize".equals(article.simples?.get(0)?.description, ignoreCase = true)
            } else false
            val loyaltyBenefit = plusBenefit?.let { loyaltyBenefitMapper.buildLoyaltyBenefit(it, null) }
            val hasTestMedia = article.hasTestMedia
            // showAddToCart is false only when a plus benefit exists and the checker's resolved
            // flag is true.
            val showAddToCart = if (plusBenefit != null) {
                !loyaltyBenefitChecker.resolveBenefit(plusBenefit).flag
            } else true
            val articleGender = article.gender
            val availableSize = d_2.o(article)
            val media = buildImages(article)
            // showBrandName takes the isAddToCartEnabled argument, while the model's
            // isAddToCartEnabled takes the benefit result; the cent fields are the raw sale and
            // original prices converted with toInt.
            CatalogArticleUiModel(
                sku = sku,
                articleName = categoryName,
                contentDescription = catalogListViewItemName,
                brandName = brandName,
                brandCode = brandCode,
                moreColorsText = null,
                originalPrice = oldPricePosition,
                formattedOriginalPrice = itemPriceBeforeStruck,
                salePrice = originalPriceText,
                isSalePriceDiffer = priceDiffer,
                isUnisex = isUnisexBadge,
                campaignIdentifier = campaignId,
                simples = mapSimples,
                stockStatus = stockStatus,
                salePriceInCents = originalPrice.toInt(),
                originalPriceInCents = forPrice.toInt(),
                isOneSize = isOneSize,
                showBrandName = isAddToCartEnabled,
                articleMediaList = media,
                availableSizes = sizes,
                loyaltyBenefitUiModel = loyaltyBenefit,
                hasTestMedia = hasTestMedia,
                alertLabel = leadText,
                isAddToCartEnabled = showAddToCart,
                energyLabelInfo = articleEnergyLabel,
                gender = articleGender,
                simplesSizeAvailability = availableSize
            )
        }.toCollection(java.util.ArrayList())
    }

    /**
     * Prefers the article's media: image entries with a non-empty url, each resolved for the
     * screen and keeping its source.
     */
    fun buildImages(article: Article): ImmutableList<ArticleMediaUiModel> {
        val media = article.media
        if (media != null) {
            val imagesWithSources = media
                .filter { it.mediaType == MediaType.IMAGE && !it.url.isNullOrEmpty() }
                .map { ArticleMediaUiModel(imageUrlProvider.resolveForScreen(it.url!!), it.source) }
            // An empty result, e.g. media holding only videos, becomes null so the code falls
            // through to the plain images.
            val imagesWithSource = imagesWithSources.takeIf { it.isNotEmpty() }?.toImmutableList()
            if (imagesWithSource != null) {
                return imagesWithSource
            }
        }
        // Fall back to the plain image list of the article response
        val images = (article as? ArticleResponse)?.images
        // Only an ArticleResponse offers images; any other article or a null list yields an empty
        // result, which is logged with the sku, and these entries carry no source.
        return (images ?: emptyList()).map {
            ArticleMediaUiModel(
                imageUrlProvider.resolveForScreen(it),
                null
            )
        }.toImmutableList().also {
            if (it.isEmpty()) watchdog.error("article has no images", mapOf("sku" to article.sku))
        }
    }
}

/**
 * The energy label converter (the graph's z_2 kind 23, as DomainFactory builds it for the recommendations): the
 * product sheet (labelImage) and label (iconImage) as media, and the efficiency class by its name; null when the
 * article has none of the three, as the product page maps it.
 */
fun z_2.i(info: app.article.EnergyLabelInfo?, efficiencyClass: String?): app.catalog.uimodel.EnergyLabelInfoUiModel? {
    val productSheet = info?.labelImage
    val energyLabel = info?.iconImage
    // One present part is enough for a model whose other parts are null.
    if (productSheet == null && energyLabel == null && efficiencyClass == null) return null
    // A null link gives null media, while a present link with a null name or url gets empty
    // strings.
    val media = { link: app.article.ImageLink? ->
        link?.let { app.catalog.uimodel.EnergyMediaUiModel(it.name.orEmpty(), it.url.orEmpty()) }
    }
    // The efficiency class must equal an enum entry's name exactly, case included; any other
    // string gives null for that part only.
    return app.catalog.uimodel.EnergyLabelInfoUiModel(
        media(productSheet),
        media(energyLabel),
        de.fenrorel.lounge.catalog.ui.model.EnergyEfficiencyClass.entries.firstOrNull { it.name == efficiencyClass },
    )
}
