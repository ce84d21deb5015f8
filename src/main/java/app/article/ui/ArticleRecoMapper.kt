/*
 * Turns recommendation article responses into recommendation tile UI models for the product detail
 * page. mapRecoArticles walks the responses in order and drops any without both prices after
 * reporting them to the watchdog. For the rest it combines formatted prices, resolved image URLs,
 * an optional loyalty benefit, a sustainability flag gated by feature config and an optional
 * energy label. The two private image helpers share one selection rule through firstMedia and
 * differ only in the size they request from the resolver.
 */
package app.article.ui

import articledescription.buildArticleDescription
import app.article2.ArticleImageUrlResolver
import app.catalog.uimodel.ArticleMediaUiModel
import app.common2.SharedHelper
import app.featureconfig.FeatureConfigService
import app.list.i
import app.helpers.AppRepository
import app.parcel.sizes.PdpRecoItemUiModel
import app.resources2.ResourceText
import app.security.UiHelpers
import com.bumptech.glide.d_2
import com.google.android.gms.measurement.internal.z_2
import de.fenrorel.lounge.article.data.model.ArticleMedia
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.article.data.model.MediaType
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.featureconfig.SustainabilityConfig
import de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class ArticleRecoMapper(
    private val imageUrlResolver: ArticleImageUrlResolver,
    private val formatter: AppRepository,
    private val priceFormatter: AppRepository,
    private val watchdog: Watchdog,
    private val featureService: FeatureConfigService,
    private val loyaltyBenefitFactory: SharedHelper,
    private val loyaltyBenefitMapper: ArticlePlusBenefitDomainConverterImpl,
    private val energyLabelConverter: z_2,
    private val resourceProvider: ResourceText
) {

    fun mapRecoArticles(
        articles: List<ArticleResponse>,
        articleSource: ArticleSource,
        isEnergyLabelFeatureEnabled: Boolean = false
    ): ArrayList<PdpRecoItemUiModel> {
        // Computed once for the whole list: it is true only when the feature flag is on and at
        // least one response has an energy efficiency class, and every item gets the same value,
        // so one rated article marks all tiles.
        val shouldShowEnergyLabelField =
            isEnergyLabelFeatureEnabled &&
                articles.any { it.energyEfficiencyClass != null }

        val mappedArticles: ArrayList<PdpRecoItemUiModel> = ArrayList()
        articles.forEach { article ->
            val salePrice = article.salePrice
            val originalPrice = article.originalPrice
            // A response missing either price yields null and is left out of the result; later
            // items keep their original positions, so if the second of three is dropped the third
            // still reports position 3.
            val mappedArticle =
                if (salePrice == null || originalPrice == null) {
                    watchdog.error(IllegalArgumentException("config SKU is missing prices: ${article.sku}"))
                    null
                } else {
                    val categoryTagName = article.categoryTagName
                    val shopName = article.shopName
                    val colorName = article.colorName
                    val title = UiHelpers.joinTexts(
                        article.brandName,
                        shopName,
                        categoryTagName,
                        colorName,
                        forceFallback = false,
                        preferFirst = true
                    )

                    val priceWithoutDiscountText = priceFormatter.formatPriceOrEmpty(
                        article.originalPrice,
                        formatter
                    )
                    val priceWithDiscountText =
                        priceFormatter.formatPriceOrEmpty(article.salePrice, formatter)

                    val strikethroughPriceText =
                        priceFormatter.formatStrikethroughPrice(priceWithoutDiscountText)

                    // A missing image is only reported; the item is still added with null media.
                    val articleMedia = getDefaultSizeImageUrl(article)
                    if (articleMedia == null) {
                        watchdog.error("reco article has no image", mapOf("sku" to article.sku))
                    }
                    val articleMediaPreview = getSmallSizeImageUrl(article)

                    // Null when the response has no plus benefit or the mapper returns null for
                    // it.
                    val loyaltyBenefit = article.plusBenefit?.let {
                        loyaltyBenefitMapper.convert(it)?.let { benefitType ->
                            loyaltyBenefitFactory.buildLoyaltyBenefit(benefitType, null)
                        }
                    }
                    // Sustainable only if the config is enabled and the response says true; a null
                    // flag counts as false.
                    val isSustainable = if (featureService.loadFeatureConfig(SustainabilityConfig).isEnabled) {
                        article.isSustainable ?: false
                    } else {
                        false
                    }
                    val joinedInStockSimples = d_2.o(article)
                    // Built for each article whenever the flag is on, independently of
                    // shouldShowEnergyLabelField.
                    val energyLabelUiModel = when (isEnergyLabelFeatureEnabled) {
                        true -> energyLabelConverter.i(
                            article.energyLabelInfo,
                            article.energyEfficiencyClass
                        )

                        else -> null
                    }

                    // isSalePriceDiffer is true only when similarPrices is explicitly false, so
                    // null gives false. positionInRecoList is 1-based and comes from indexOf,
                    // which returns the first equal element, so equal duplicate responses share a
                    // position. The content description uses shopName and isPriceDiffer rather
                    // than the joined title.
                    PdpRecoItemUiModel(
                        sku = article.sku,
                        campaignIdentifier = article.campaignId,
                        articleName = title,
                        brandName = article.brandName,
                        gender = article.gender,
                        brandCode = article.brandCode,
                        category = article.categoryTagName,
                        originalPriceInCents = originalPrice,
                        salePriceInCents = salePrice,
                        originalPrice = priceWithoutDiscountText,
                        salePrice = priceWithDiscountText,
                        formattedOriginalPrice = strikethroughPriceText,
                        isSalePriceDiffer = article.similarPrices == false,
                        stockStatus = article.stockStatus,
                        positionInRecoList = articles.indexOf(article) + 1,
                        recoTrackingParam = article.recoTrackingParam,
                        articleTypeSource = articleSource,
                        loyaltyBenefitUiModel = loyaltyBenefit,
                        isSustainable = isSustainable,
                        simplesSizeAvailability = joinedInStockSimples,
                        energyLabelInfo = energyLabelUiModel,
                        isListContainsEnergyLabelItem = shouldShowEnergyLabelField,
                        contentDescription = buildArticleDescription(
                            brandName = article.brandName,
                            productTitle = article.shopName,
                            originalPrice = priceWithoutDiscountText,
                            hasDifferentPrices = article.isPriceDiffer,
                            price = priceWithDiscountText,
                            resourceProvider = resourceProvider
                        ),
                        recommendedArticleMedia = articleMedia,
                        thumbnailMedia = articleMediaPreview
                    )
                }
            if (mappedArticle != null) {
                mappedArticles.add(mappedArticle)
            }
        }
        return mappedArticles
    }

    /**
     * Prefers the first media entry that is an image with a non-empty url and keeps its source;
     * the !! relies on firstMedia having checked the url. With no such entry it falls back to the
     * first plain image URL with a null source, and it returns null when neither exists.
     */
    private fun getDefaultSizeImageUrl(response: ArticleResponse): ArticleMediaUiModel? =
        response.media?.firstMedia()
            ?.let { ArticleMediaUiModel(imageUrlResolver.getDefaultSizeImageUrl(it.url!!), it.source) } ?: run {
            response.images?.firstOrNull()?.let {
                imageUrlResolver.getDefaultSizeImageUrl(it)
            }?.let {
                ArticleMediaUiModel(it, null)
            }
        }

    /**
     * Same selection and fallback as getDefaultSizeImageUrl, but asks the resolver for the small
     * size, which ends up as the thumbnail.
     */
    private fun getSmallSizeImageUrl(response: ArticleResponse): ArticleMediaUiModel? =
        response.media?.firstMedia()
            ?.let {
                ArticleMediaUiModel(imageUrlResolver.getSmallSizeImageUrl(it.url!!), it.source)
            } ?: run {
            response.images?.firstOrNull()?.let {
                imageUrlResolver.getSmallSizeImageUrl(it)
            }?.let {
                ArticleMediaUiModel(it, null)
            }
        }

    /**
     * Skips non-image media and entries whose url is null or empty, returning the first remaining
     * entry in list order, or null.
     */
    private fun List<ArticleMedia>.firstMedia(): ArticleMedia? =
        this.find { it.mediaType == MediaType.IMAGE && !it.url.isNullOrEmpty() }
}
