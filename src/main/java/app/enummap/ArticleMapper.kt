/*
 * Builds the app's Article domain object from an ArticleResponse and its stock responses, mostly
 * by copying fields and partly by deriving them. toArticle is the entry point. It calls
 * formatAddress, toEnergyMedia and getVideoMedia for nested parts, and it reads feature configs,
 * the cached app config and device state (network metering, dark mode) while mapping. Gaps in the
 * response are reported to the watchdog rather than thrown: no simples, no images, duplicate image
 * URLs, or an unknown plus benefit. A missing base URL or stock status does make toArticle throw.
 * The media URL config is read once, lazily, and shared by the video and instruction-manual URLs.
 */
package app.enummap

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.d0_2
import app.article2.ArticleImageUrlResolver
import app.catalog.CatalogFilterMapper
import app.config.ConfigHolder
import app.config.ConfigService
import app.featureconfig.FeatureConfigService
import app.pdp.experiments.PdpImage
import app.pdp.experiments.PdpVideo
import app.pdp.experiments.SuggestedFilter
import app.pdp.experiments.SustainabilityCertificate
import app.product.info.EnergyLabelInfo
import app.product.info.EnergyMedia
import app.product.info.EuResponsiblePerson
import app.product.info.ManufacturerDetails
import app.recent.DeviceSettings
import app.resources2.ResourceText
import com.bumptech.glide.d_2
import app.enummap.ArticleSimplesMapper as j
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.article.data.model.CharacterType
import de.fenrorel.lounge.article.data.model.EnergyMediaResponse
import de.fenrorel.lounge.article.data.model.FilterType
import de.fenrorel.lounge.article.data.model.ManufacturerAddressResponse
import de.fenrorel.lounge.article.data.model.MediaType
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.catalog.data.FilterParametersBuilder
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.featureconfig.FiltersConfig
import de.fenrorel.lounge.featureconfig.SustainabilityConfig
import de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl
import de.fenrorel.lounge.pdp.data.model.SimpleStockResponse as StockResponse
import de.fenrorel.lounge.tracing.watchdog.Watchdog

/**
 * One instance can map any number of responses. Beyond its collaborators, the only state it keeps
 * is the lazily read media URL config.
 */
class ArticleMapper(
    private val context: Context,
    private val webViewLinksProvider: ConfigHolder,
    private val configService: ConfigService,
    private val filterParametersBuilder: FilterParametersBuilder,
    private val featureService: FeatureConfigService,
    private val watchdog: Watchdog,
    // Kept by no member; its type (app.view.ViewDependencies) is declared nowhere.
    viewDependencies: Any?,
    private val resourceProvider: ResourceText,
    private val articleImageUrlResolver: ArticleImageUrlResolver,
    private val deviceSettings: DeviceSettings,
    private val adapterLookup: j,
    private val converter: ArticlePlusBenefitDomainConverterImpl
) {
    /**
     * Read from the cached config on first use and then kept for the life of this mapper, so later
     * config updates are not seen here.
     */
    private val mediaUrls by lazy { configService.getCachedConfig().mediaUrls }

    /**
     * The stock responses go only into the simples mapping. When isColorRecoEnabled is true, color
     * suggestions are suppressed.
     */
    fun toArticle(
        element: ArticleResponse,
        stockResponses: List<StockResponse>,
        isColorRecoEnabled: Boolean
    ): Article {
        // The !! throws a NullPointerException when the cached config has no loungeHttps base URL.
        val websiteBaseUrl = webViewLinksProvider.configService.getCachedConfig().baseUrls
            .loungeHttps!!
        // Used as the share URL; for example, base B, campaign 12 and sku X give
        // B/campaigns/12/articles/X.
        val articleUri = "$websiteBaseUrl/campaigns/${element.campaignId}/articles/${element.sku}"
        val simples = element.simples.orEmpty()

        // An empty simples list is only reported and mapping goes on, giving an Article with no
        // garment type and isOneSize false.
        if (simples.isEmpty()) {
            watchdog.error(
                "Article missing simples",
                mapOf("sku" to element.sku, "campaignId" to element.campaignId)
            )
        }

        return Article(
            sku = element.sku,
            campaignId = element.campaignId,
            images = element.media.orEmpty()
                .filter { it.mediaType == MediaType.IMAGE && it.url != null }
                .distinctBy { it.url }
                .mapNotNull { media ->
                    media.url?.let { url ->
                        val modelSize = if (media.characterCode != null) {
                            // Model height is attached only to images that carry a character code;
                            // all other images get null.
                            element.attributes?.modelHeight
                        } else {
                            null
                        }
                        // The resolved URL fills both the first and the second PdpImage slot.
                        val imageUrl = articleImageUrlResolver.getImageUrl(url)
                        // The zoom image is requested with a fixed width of 1800
                        PdpImage(
                            imageUrl,
                            imageUrl,
                            articleImageUrlResolver.urlResizer.resize(
                                1800,
                                articleImageUrlResolver.getLargeImagePath(url)
                            ),
                            modelSize,
                            media.altText
                        )
                    }
                }
                .also { images ->
                    if (images.size < element.media.orEmpty().filter {
                            // Counts the valid image entries again, before deduplication. A
                            // smaller result list means distinctBy dropped repeated URLs: three
                            // image entries where two share a URL map to two images and trigger
                            // this warning.
                            it.mediaType == MediaType.IMAGE && it.url != null
                        }.size) {
                        watchdog.warning(
                            "Article has duplicate images",
                            mapOf("sku" to element.sku)
                        )
                    }
                }
                .also { images ->
                    if (images.isEmpty()) {
                        // Fires when no entry is an IMAGE with a URL, including when media is
                        // null; the Article still gets an empty image list.
                        watchdog.error(
                            "Article missing images",
                            mapOf("sku" to element.sku, "campaignId" to element.campaignId)
                        )
                    }
                },
            videos = getVideoMedia(element, mediaType = runCatching {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isActiveNetworkMetered
            }.getOrDefault(false).let {
                // Metered networks ask for low-quality videos and others for high-quality ones. If
                // the connectivity lookup or cast throws, runCatching falls back to false and so
                // to VIDEO_HIGH. When no video of the chosen quality exists, ifEmpty retries with
                // null, which accepts both qualities.
                if (it) MediaType.VIDEO_LOW else MediaType.VIDEO_HIGH
            }).ifEmpty { getVideoMedia(element, mediaType = null) },
            simples = adapterLookup.f(stockResponses, simples, null),
            stockStatus = element.stockStatus!!,
            hasMoreColors = element.hasSimilar,
            shareUrl = articleUri,
            gender = element.gender.orEmpty(),
            season = element.season,
            garmentType = simples.firstOrNull()
                ?.takeIf { it.title != null }
                ?.let { GarmentType.of(it.title!!) },
            isOneSize = simples.size == 1 && simples[0].description.equals("onesize", ignoreCase = true),
            shopName = element.shopName,
            colorName = element.colorName,
            brandName = element.brandName,
            description = element.description,
            attributes = element.attributes,
            originalPrice = element.originalPrice ?: 0,
            salePrice = element.salePrice ?: 0,
            isSalePriceDiffer = element.similarPrices != true,
            categoryName = element.categoryTagName,
            brandCode = element.brandCode,
            categoryId = element.categoryId,
            suggestedFilters = featureService.getConfig(FiltersConfig).suggestedFilterCountThreshold.let { minCount ->
                element.filters.orEmpty()
                    .filterNotNull()
                    .filter { it.count != null && it.count!! >= minCount }
                    .mapNotNull { suggestedFilter ->
                        val filter = suggestedFilter.filter
                        // Entries without a filter payload are dropped. The chain above has
                        // already removed null entries and those whose count is null or below the
                        // FiltersConfig threshold; with threshold 5, a count of 4 is dropped and 5
                        // is kept.
                        if (filter == null) {
                            null
                        } else {
                            when (suggestedFilter.type) {
                                // Color suggestions are built only when isColorRecoEnabled is
                                // false; when it is true this branch yields null and the entry is
                                // dropped. Unlike category suggestions, they pass null as the last
                                // argument.
                                FilterType.Color -> if (!isColorRecoEnabled) {
                                    filter.colorFilter?.let { color ->
                                        SuggestedFilter(
                                            resourceProvider.getString(2131952606),
                                            CatalogFilterMapper.toCatalogFilter(
                                                filterParametersBuilder.getQueryParams(colorFilters = setOf(color))
                                            ),
                                            ArticleSource.PDP_COLOR_RECO,
                                            null
                                        )
                                    }
                                } else {
                                    null
                                }

                                // Category suggestions pass the category itself as the last
                                // SuggestedFilter argument. Any type other than Color or Category
                                // falls to the else branch and is dropped.
                                FilterType.Category -> filter.categoryFilter?.let { category ->
                                    SuggestedFilter(
                                        resourceProvider.getString(2131952612),
                                        CatalogFilterMapper.toCatalogFilter(
                                            filterParametersBuilder.getQueryParams(categoryFilters = setOf(category))
                                        ),
                                        ArticleSource.PDP_CATEGORY_RECO,
                                        category
                                    )
                                }

                                else -> null
                            }
                        }
                    }
            },
            loyaltyBenefitType = element.plusBenefit?.let {
                // Converted only when the response has a plus benefit. A null conversion result is
                // logged as a warning and leaves loyaltyBenefitType null.
                converter.convert(it).also { type ->
                    if (type == null) {
                        watchdog.warning("ArticlePlusBenefit type is null or unknown for article: ${element.sku}")
                    }
                }
            },
            isSustainable = featureService.getConfig(SustainabilityConfig).isEnabled
                .let { if (it) element.isSustainable == true else false },
            articleSimpleDeliveryPromise = element.articleSimpleDeliveryPromise?.let {
                // Copies the delivery promise field by field, renaming specialDeliveryPromiseType
                // to type.
                ArticleSimpleDeliveryPromise(
                    startDate = it.startDate,
                    endDate = it.endDate,
                    startDaysRange = it.startDaysRange,
                    endDaysRange = it.endDaysRange,
                    type = it.specialDeliveryPromiseType
                )
            },
            sustainabilityCertificates = element.sustainabilityCertificates
                ?.takeIf { featureService.getConfig(SustainabilityConfig).isEnabled }
                ?.map {
                    // Certificates are mapped only when SustainabilityConfig is enabled;
                    // otherwise, or when the response has none, the list is empty. The logo
                    // follows the device's dark-mode setting, and a null logo leaves width, height
                    // and image URL null.
                    val logo = if (deviceSettings.isDarkModeOn(context)) it.darkModeLogo else it.logo
                    SustainabilityCertificate(
                        width = logo?.width,
                        height = logo?.height,
                        imageUrl = logo?.path,
                        name = it.name,
                        code = it.approvalNumber,
                        label = it.testInstitute,
                        tooltip = it.description
                    )
                } ?: emptyList(),
            sizeChartRelativeUrl = element.sizeChartRelativeUrl,
            hasTestMedia = element.hasTestMedia,
            simplesSizeAvailability = d_2.o(element),
            hasManufacturingAttributes = element.hasManufacturingAttributes,
            productHighlights = element.productHighlights,
            manufacturerDetails = element.manufacturerDetails?.let { details ->
                ManufacturerDetails(
                    name = details.name,
                    address = details.address?.let { address -> formatAddress(address) },
                    contact = details.electronicContactAddress,
                    euResponsibleContact = details.euResponsibleContact.mapTo(arrayListOf()) { euResponsible ->
                        EuResponsiblePerson(
                            name = euResponsible.name,
                            address = euResponsible.address?.let { address -> formatAddress(address) },
                            contact = euResponsible.electronicContactAddress,
                            role = euResponsible.role
                        )
                    }
                )
            },
            energyLabelInfo = EnergyLabelInfo(
                energyLabel = element.energyLabelInfo?.energyLabel?.let { energyMedia ->
                    toEnergyMedia(energyMedia)
                },
                productSheet = element.energyLabelInfo?.productSheet?.let { energyMedia ->
                    toEnergyMedia(energyMedia)
                },
                efficiencyClass = element.energyEfficiencyClass,
            ),
            modelIdentifier = element.modelIdentifier,
            instructionManualUrl = element.media?.firstOrNull {
                // Only the first media entry marked INSTRUCTION_MANUAL is considered. If its URL
                // is null, instructionManualUrl is null even when a later entry has one.
                it.characterCode == CharacterType.INSTRUCTION_MANUAL
            }?.url?.let { d0_2.i(mediaUrls.document, it) }
        )
    }

    /**
     * Joins the non-empty parts in the order line, zip, city, country, separated by ", ". Empty
     * strings count as missing, so with only city and country set the result is those two joined.
     * With all four missing it returns null rather than an empty string.
     */
    fun formatAddress(address: ManufacturerAddressResponse): String? {
        return listOfNotNull(
            address.addressLine1?.ifEmpty { null },
            address.zipCode?.ifEmpty { null },
            address.city?.ifEmpty { null },
            address.countryCode?.ifEmpty { null }
        ).takeIf { it.isNotEmpty() }?.joinToString(", ")
    }

    /**
     * Returns an EnergyMedia only when both name and url are present; otherwise it returns null,
     * which leaves the matching EnergyLabelInfo field null.
     */
    fun toEnergyMedia(energyMedia: EnergyMediaResponse): EnergyMedia? {
        if (energyMedia.name != null && energyMedia.url != null) {
            return EnergyMedia(
                requireNotNull(energyMedia.name),
                requireNotNull(energyMedia.url)
            )
        }
        return null
    }

    /**
     * Keeps media of the given type, or of either video quality when mediaType is null, and drops
     * entries lacking a preview path or URL. Returns a new list, empty when nothing matches, which
     * toArticle uses to trigger its fallback call.
     */
    fun getVideoMedia(
        articleResponse: ArticleResponse,
        mediaType: MediaType?
    ): ArrayList<PdpVideo> = articleResponse.media.orEmpty()
        .filter {
            when {
                mediaType == null ->
                    it.mediaType == MediaType.VIDEO_HIGH || it.mediaType == MediaType.VIDEO_LOW

                else -> it.mediaType == mediaType
            }
        }
        .filter { it.previewPath != null && it.url != null }
        .mapTo(arrayListOf(), { videoInfo ->
            PdpVideo(
                videoUrl = d0_2.i(mediaUrls.video, videoInfo.url),
                thumbnailUrl = d0_2.i(mediaUrls.videoPreview, videoInfo.previewPath)
            )
        })
}
