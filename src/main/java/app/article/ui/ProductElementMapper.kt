/*
 * Converts one ProductDetails into the product detail page model and returns whatever
 * viewStateFactory.toDetails makes of the pair of element and model. createElementState works out
 * each section from the article, the size advice, the delivery info and the experiment flags, then
 * fills one PdpUiModel: loyalty, stock warnings, delivery text, certificate icons, colour
 * variants, size chart, returns, highlights, GPSR data and tracking strings. For colour variants
 * it calls itself once per variant article with colorVariants cleared, so the nesting stops after
 * one level. Several collaborators are reached by casting an inner member to ResourceText,
 * SharedHelper or ImageUrlResolver, and each cast throws if that member holds another type.
 */
package app.article.ui

import android.os.Parcelable
import app.account.SizeRecoTextFactory
import app.catalog.uimodel.EnergyLabelInfoUiModel
import app.catalog.uimodel.EnergyMediaUiModel
import app.catalog.uimodel.EuResponsiblePersonUiModel
import app.catalog.uimodel.ManufacturerDetailsUiModel
import de.fenrorel.lounge.catalog.ui.model.EnergyEfficiencyClass
import app.config.ConfigHolder
import app.config.ConfigService
import dates.DateParser
import app.device.DeviceConfig
import app.featureconfig.FeatureConfigService
import app.helpers.AppRepository
import app.helpers.ArticleTextHolder
import app.helpers.TaggedWrapper
import app.image.ImageUrlResolver
import app.common2.SharedHelper
import app.loyalty.ui.BenefitTypeOrdinals
import app.loyalty3.DefaultUnlockState
import app.loyalty3.EarlyAccessUnlockState
import app.loyalty3.LoyaltyPdpDataUiModel
import app.order.status.OrderStatusFormatter
import app.parcel.sizes.ArticleColorVariantModel
import app.parcel.sizes.GpsrPdpUiModel
import app.parcel.sizes.PdpDeliveryInfoViewModel
import app.parcel.sizes.PdpExperimentsUiModel
import app.parcel.sizes.PdpMeasureUiModel
import app.parcel.sizes.PdpUiModel
import app.parcel.sizes.ArticleCareInfo
import app.pdp.experiments.ProductDetails
import app.resources2.ResourceText
import app.security.UiHelpers
import app.sizereco.SizeFlagMessageInput
import app.text.formatString
import app.ui.model2.FlagSizeAdvice
import app.ui.model2.OnboardingPromptSizeAdvice
import app.ui.model2.OnboardingRecoSizeAdvice
import cart.support.AuthToken2
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.order.config.OrderConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import loyalty.catalog.model.LoyaltyPdpData
import loyalty.catalog.model.LoyaltyToggle
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt

/**
 * Only holds references to its collaborators and has no mutable state, so one instance can map any
 * number of products one after another.
 */
class ProductElementMapper(
    val viewStateFactory: ArticleDetailConverter,
    val attributeListMapper: DescriptionMapper,
    // Kept by no member; its type (app.di.ViewDependencies) is declared nowhere.
    viewDependencies: Any?,
    val watchDog: Watchdog,
    val authToken: AuthToken2,
    val translator: ArticleTextHolder,
    val priceFormatter: TaggedWrapper,
    val stringResources: SizeRecoTextFactory,
    val webViewLinksProvider: ConfigHolder,
    val featureService: FeatureConfigService,
    val resourceProvider: ResourceText,
    val orderStatusFormatter: OrderStatusFormatter,
    val textFormatter: AppRepository,
    val ratingFormatter: AppRepository,
    val dateParser: DateParser,
    val labelProvider: ArticleTextHolder,
    val urlConfig: ConfigService,
    val sizeAdviceProvider: SizeRecoTextFactory,
    val deviceDensity: DeviceConfig,
) {
    /**
     * The defaults let callers pass only the element; the nested colour-variant calls below rely
     * on this and forward just the copied element and loyaltyPDP, so loyaltyToggle,
     * marketingMaterials and gender fall back to null or empty inside those calls.
     */
    fun createElementState(
        element: ProductDetails,
        loyaltyPDP: LoyaltyPdpData? = null,
        loyaltyToggle: LoyaltyToggle? = null,
        marketingMaterials: List<Parcelable> = emptyList(),
        gender: UserGender? = null,
    ): PdpUiModel {
        val article = element.article
        // The loyalty model exists only when loyalty PDP data was passed in; later fields (points,
        // plus benefit, turn-on state) are read back from it, so they are all null without that
        // data.
        val loyaltyPdpState = loyaltyPDP?.let { pdpData ->
            val loyaltyBenefit = article.loyaltyBenefitType
            val turnOnPriority = pdpData.turnOnPriority

            // No unlock state is built when the data has no turn-on priority, whatever the
            // article's benefit type.
            val loyaltyBenefitUnlockState = turnOnPriority?.let {
                // index of the benefit type in the when-mapping, -1 when there is no benefit type
                val index =
                    if (loyaltyBenefit != null) BenefitTypeOrdinals.map[loyaltyBenefit.ordinal] else -1
                // This cast throws ClassCastException if labelProvider holds some other resource
                // type, and it runs before the index is checked.
                val labelResources = labelProvider.resourceProvider as ResourceText
                // Index 1 gives the early-access subtitle; index 2 or a missing benefit type (-1)
                // gives the default state carrying the turn-on priority; any other value from
                // BenefitTypeOrdinals.map throws NoWhenBranchMatchedException.
                when (index) {
                    1 -> EarlyAccessUnlockState(labelResources.getString(R.string.article_loyaltyEarlyAccess_subtitle))
                    -1, 2 -> DefaultUnlockState(
                        it,
                        labelResources.getString(R.string.article_loyaltyOnBoardingPdp_subtitle)
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The benefit text is only built when the article names a benefit type, and it takes
            // the tier from the same PDP data.
            LoyaltyPdpDataUiModel(
                pdpData.points,
                loyaltyBenefitUnlockState,
                loyaltyBenefit?.let { benefit ->
                    (labelProvider.formatter as SharedHelper).buildLoyaltyBenefit(benefit, pdpData.loyaltyTier)
                })
        }
        val sizeState = element.sizeAdvice
        // The onboarding access key is taken only from an onboarding prompt advice; any other
        // advice type leaves it null and it is later passed both to the size reco builder and to
        // keyReferenceItem.
        val oboPromptState = sizeState as? OnboardingPromptSizeAdvice
        val onboardingAccessKey = oboPromptState?.onboardingAccessKey
        // The simple picked here from the size advice becomes recommendedSimple, while
        // selectedSimple in the model comes straight from the element.
        val selectedSimple = OrderStatusFormatter.findAvailableSimple(
            sizeState,
            article.simples
        )
        val flagSizeAdviceSimple = sizeState as? FlagSizeAdvice
        val sizeAdviceFlagResId = flagSizeAdviceSimple?.recommendedOffset?.sizeAdviceResId
        // The flag text is loaded only when the advice is a FlagSizeAdvice whose offset has a
        // resource id; otherwise both this text and the size reco flag input stay null.
        val recommendedOffset = sizeAdviceFlagResId?.let {
            resourceProvider.resources.getText(sizeAdviceFlagResId)
        }
        // Only the first video is shown; an article without videos gets a null video.
        val media = article.videos.firstOrNull()

        val shareUrl = article.shareUrl

        val stringResourceProvider = stringResources.resourceProvider
        val isAvailable = article.stockStatus == StockStatus.AVAILABLE
        val isOneSize = article.isOneSize
        val availableSimples = article.simples
        // A single known stock count exists only for a one-size article with exactly one simple;
        // with two or more simples the exact count branch below cannot apply.
        val onlyAvailableSimple = if (isOneSize && availableSimples.size == 1) {
            availableSimples.first()
        } else {
            null
        }
        val stockCount = onlyAvailableSimple?.availableQuantity
        // Any count below 5 qualifies, so a count of 3 gives the plural last-items text with "3",
        // while a count of 5 or more falls through to the next check.
        val stockCountFormatted = if (stockCount != null && stockCount < 5) {
            stockCount
        } else null

        // The exact-count text wins only for an article whose status is AVAILABLE; otherwise the
        // general low-stock warning is used when any simple qualifies, else there is no label.
        val quantityStatus = when {
            isAvailable && stockCountFormatted != null ->
                formatString(
                    stringResourceProvider.getQuantityString(
                        R.plurals.article_limitedAvailabilityTile_lastItems,
                        stockCountFormatted
                    ), stockCountFormatted.toString()
                )

            // The range 1 until 5 covers 1 to 4, so a simple with 0 left or with 5 left does not
            // trigger the warning.
            availableSimples.any { simple ->
                simple.run {
                    stockStatus == StockStatus.AVAILABLE
                            && availableQuantity in 1.until(5)
                }
            } ->
                stringResourceProvider.getString(R.string.shopping_cart_lowStockWarning_warning)

            else -> null
        }

        val description = article.description
        // A missing description gives an empty section list instead of null.
        val details = description
            ?.let(attributeListMapper::toDetailSections)
            ?: emptyList()

        val deliveryInfo = element.deliveryInfo
        val experiments = element.experiments
        // Day ranges are used when either experiment flag is on; with no experiments at all they
        // are off.
        val daysToArrive =
            experiments?.run { isDayRangeDeliveryEnabled || shouldRepositionDeliveryPromise }
                ?: false

        val deliveryInfoState: PdpDeliveryInfoViewModel? =
            deliveryInfo?.run {
                val startDay = startDayRange.takeIf { daysToArrive }
                val endDay = endDayRange.takeIf { daysToArrive }
                val from = articleDeliveryStartDate
                val to = articleDeliveryEndDate
                // With day ranges on and both ends present, the text is the arrival-range string
                // built from the two day numbers; if either end is missing it falls back to the
                // date range, the same as when the flags are off.
                val message = if (daysToArrive && startDay != null && endDay != null) {
                    (priceFormatter.target as ResourceText).getFormattedString(
                        R.string.article_paketDeliveryArrivalRange,
                        startDay,
                        endDay
                    )
                } else priceFormatter.formatDateRange(from, to)

                // Article and current delivery dates are filled with the same two values, and the
                // day range fields stay null unless day ranges are on.
                PdpDeliveryInfoViewModel(
                    articleDeliveryStartDate = from,
                    articleDeliveryEndDate = to,
                    currentDeliveryStartDate = from,
                    currentDeliveryEndDate = to,
                    startDayRange = startDay,
                    endDayRange = endDay,
                    message = message
                )
            }

        val isWearable = article.attributes?.isWearable == true
        // The gender comparison ignores case, so "UNISEX" counts too, but only for wearable
        // articles; a null gender is not unisex.
        val isUnisex = "unisex".equals(
            article.gender,
            ignoreCase = true
        ) && isWearable
        // This counts simples only, unlike isOneSize, which is read from the article.
        val oneSize = article.simples.size == 1

        // A missing delivery info passes a null promise type, and the second argument is always
        // null here.
        val deliveryPromiseInfo = authToken.createDeliveryPromise(
            deliveryInfo?.articleSpecialDeliveryPromiseType,
            null
        )
        val plusBenefitState = loyaltyPdpState?.plusBenefit

        // Each certificate maps to one ArticleCareInfo, keeping the list order; a certificate
        // without an image URL gets a null icon.
        val certificationLabels =
            article.sustainabilityCertificates.map { certificationLabel ->
                val formatted = certificationLabel.imageUrl?.let { url ->
                    val certificationImageWidth = certificationLabel.width?.takeIf { it > 0 }
                    // Sizes of zero or below are treated as missing, so the ratio stays null and
                    // the plain URL is used.
                    val certificationImageHeight = certificationLabel.height?.takeIf { it > 0 }
                    // Worked example: width 200 and height 100 give a ratio of 2.0; with a
                    // dimension of 40 px the value passed to withWidth is 80.
                    val imageRatio =
                        certificationImageWidth?.let { w ->
                            certificationImageHeight?.let { h ->
                                w / h.toFloat()
                            }
                        }
                    // certificate icon height in pixels, derived from the image's aspect ratio
                    val imageHeight = imageRatio?.let {
                        ((translator.resourceProvider as ResourceText).resources
                            .getDimensionPixelSize(2131166138) * it).roundToInt()
                    }
                    // The image URL is sized only when a ratio exists; otherwise the unchanged URL
                    // is kept.
                    val maxHeight = imageHeight?.let {
                        (translator.formatter as ImageUrlResolver).withWidth(it, url)
                    } ?: url
                    maxHeight
                }
                ArticleCareInfo(
                    label = certificationLabel.name,
                    icon = formatted,
                    code = certificationLabel.code,
                    url = certificationLabel.label,
                    helpText = certificationLabel.tooltip
                )
            }

        val colorVariants = element.colorVariants
        // The current article is appended after its variants, so it gets an entry of its own; with
        // no variant list there are no entries at all, not even the current article.
        val allColorsArticles = colorVariants?.plus(article) ?: emptyList()

        // Every entry maps its article fully by calling this method again with colorVariants set
        // to null, which stops further nesting; the mapped model supplies the id and is kept as
        // pdpUiModel.
        val colorVariantsDetails = allColorsArticles.map { colorArticle ->
            val productId = createElementState(
                element.copy(
                    article = colorArticle,
                    colorVariants = null
                ), loyaltyPDP
            )
            // The id is the hash of the nested model's SKU widened to Long, so two variants with
            // equal SKUs get equal ids.
            ArticleColorVariantModel(
                id = productId.configSku.hashCode().toLong(),
                colorName = colorArticle.colorName,
                imageUrl = colorArticle.images.firstOrNull()?.imagePath,
                stockStatus = colorArticle.stockStatus,
                isSelected = (colorArticle == article),
                pdpUiModel = productId
            )
        }
            .sortedWith(compareBy { it.stockStatus })

        val brand = article.brandName
        val shop = article.shopName
        val category = article.categoryName
        val color = article.colorName
        val appendBrandName = element.appendBrandname
        // The tracking name combines brand, shop, category and colour through UiHelpers, together
        // with the element's appendBrandname flag.
        val combinedTexts: String = UiHelpers.joinTexts(
            brand,
            shop,
            category,
            color,
            true,
            appendBrandName
        )

        // Without experiment data every flag takes the model's default values; otherwise the ten
        // flags are copied one by one.
        val pdpExperiments = if (experiments == null) {
            PdpExperimentsUiModel()
        } else {
            PdpExperimentsUiModel(
                isBrowsingCampaignsFromPdpEnabled = experiments.isBrowsingCampaignsFromPdpEnabled,
                isFastDeliveryRemoved = experiments.isFastDeliveryRemoved,
                isCrossPlatformJourneyEnabled = experiments.isCrossPlatformJourneyEnabled,
                isDayRangeDeliveryEnabled = experiments.isDayRangeDeliveryEnabled,
                shouldShowSizeAdvicePDPMeasurement = experiments.shouldShowSizeAdvicePDPMeasurement,
                shouldShowReferenceItemOnPdp = experiments.shouldShowReferenceItemOnPdp,
                shouldRepositionDeliveryPromise = experiments.shouldRepositionDeliveryPromise,
                isMoreFromSameBrandEnabled = experiments.isMoreFromSameBrandEnabled,
                isGPSRTailorEnabled = experiments.isGPSRTailorEnabled,
                isSimilarArticlesEnabled = experiments.isSimilarArticlesEnabled
            )
        }

        val webLink = webViewLinksProvider.configService.getCachedConfig().baseUrls.loungeHttps
        val suffix = article.sizeChartRelativeUrl
        // The base URL and the relative path are joined with nothing in between, so base "A" and
        // path "B" give "AB"; if either one is missing there is no size chart link.
        val sizeChartUrl = if (webLink != null && suffix != null) {
            "$webLink$suffix"
        } else {
            null
        }

        val config =
            featureService.loadFeatureConfig(OrderConfig)
        // The return period goes into the model as plain digits, so 30 days becomes "30".
        val freeReturns = config.freeReturnDays.toString()

        // Pants and Tops get the size system link text with the ruler icon; every other garment
        // type, including null, gets the size list title with the stripes icon.
        val createPdpMeasure = when (article.garmentType) {
            GarmentType.Pants, GarmentType.Tops -> resourceProvider.getString(R.string.main_multiSourcingSizeSystemLink)
                .let { it to R.drawable.ic_ruler_garment_gray }

            else -> resourceProvider.getString(R.string.articledescription_titleListSize)
                .let { it to R.drawable.ic_stripes_gray }
        }.let { (text, iconResId) ->
            PdpMeasureUiModel(
                title = text,
                iconRes = iconResId,
                description = (description?.let(attributeListMapper::toDetailSections) ?: emptyList())
                    .firstOrNull { it.title == resourceProvider.getString(R.string.main_multiSourcingSizeSystemLink) })
        }

        val priceRepository = textFormatter
        val originalPrice = priceRepository.formatPriceOrEmpty(
            article.originalPrice,
            ratingFormatter
        )
        // The original price is formatted first (or left empty) and then turned into its
        // strikethrough form.
        val originPrice = priceRepository.formatStrikethroughPrice(originalPrice)

        val deliveryStartDate = deliveryInfo?.articleDeliveryStartDate
        val deliveryEndDate = deliveryInfo?.articleDeliveryEndDate
        // Both dates must be non-empty; each one is parsed and rewritten as eight year-month-day
        // digits, and the two are joined with an underscore for tracking.
        val deliveryDayRange =
            if (!deliveryStartDate.isNullOrEmpty() && !deliveryEndDate.isNullOrEmpty()) {
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                val deliveryStartDateFormatted =
                    dateParser.parseZonedDateTime(deliveryStartDate)?.format(formatter)
                val deliveryEndDateFormatted =
                    dateParser.parseZonedDateTime(deliveryEndDate)?.format(formatter)
                "${deliveryStartDateFormatted}_$deliveryEndDateFormatted"
            } else null

        // Highlights are only filled when the product highlights experiment is on; otherwise the
        // list is empty even if the article has highlights.
        val highlights =
            if (experiments?.shouldShowProductHighlightsPdp == true) {
                article.productHighlights.map { text ->
                    if (text.isNotEmpty()) {
                        // Only the first character changes and the rest of the text is kept as is;
                        // empty texts pass through unchanged.
                        text[0].uppercase(Locale.ROOT)
                            .let {
                                // When upper-casing yields more than one character, its first
                                // character is kept and the rest lowercased, so "ßx" becomes "Ss"
                                // followed by "x", giving "Ssx".
                                if (it.length > 1) {
                                    if (text[0] != 329.toChar()) {
                                        "${it[0]}${
                                            it.substring(1)
                                                .lowercase(Locale.ROOT)
                                        }"
                                    } else it
                                } else {
                                    // A one-character result is replaced by the title-case form of
                                    // the original first character, so "abc" gives "A".
                                    text[0].titlecaseChar().toString()
                                }
                            }
                            .let {
                                // The text after its first character is appended to the new
                                // prefix, so "abc" ends as "Abc".
                                StringBuilder()
                                    .append(it)
                                    .append(text.substring(1))
                                    .toString()
                            }
                    } else {
                        text
                    }
                }
            } else emptyList()

        val loyaltyPoints = loyaltyPdpState?.points
        val loyaltyBenefitUnlockState = loyaltyPdpState?.turnOnPriority
        // A missing toggle counts as no purchase restriction.
        val container = loyaltyToggle?.flag ?: false
        val isOnboardingReco = sizeState is OnboardingRecoSizeAdvice

        // GPSR data is built only when its experiment flag is on; otherwise the model gets null.
        val gpsrPdpUiModel = if (experiments?.isGPSRTailorEnabled == true) {
            val energyLabelInfo = article.energyLabelInfo
            val productSheet = energyLabelInfo?.productSheet
            val energyLabel = energyLabelInfo?.energyLabel
            val efficiencyClass = energyLabelInfo?.efficiencyClass
            // Energy data is dropped entirely when sheet, label and class are all missing; if any
            // one exists, the others may still be null.
            val energyLabelInfoUiModel =
                if (productSheet == null && energyLabel == null && efficiencyClass == null) {
                    null
                } else {
                    val configService = urlConfig
                    // Sheet and label URLs are the cached document media base followed by the
                    // relative path; the efficiency class must match an enum name exactly, or it
                    // becomes null.
                    EnergyLabelInfoUiModel(
                        productSheet = productSheet
                            ?.let { (name, url) ->
                                EnergyMediaUiModel(
                                    name = name,
                                    url = "${configService.getCachedConfig().mediaUrls.document}$url"
                                )
                            },
                        energyLabel = energyLabel
                            ?.let { (name, url) ->
                                EnergyMediaUiModel(
                                    name = name,
                                    url = "${configService.getCachedConfig().mediaUrls.document}$url"
                                )
                            },
                        energyEfficiencyClass = EnergyEfficiencyClass.entries.firstOrNull { it.name == efficiencyClass }
                    )
                }

            // Manufacturer details are kept only when present, and each EU responsible person is
            // copied into a new list in the same order.
            val manufacturerDetailsUiModel = article.manufacturerDetails
                ?.let { (name, address, contact, euResponsiblePerson) ->
                    ManufacturerDetailsUiModel(
                        name = name,
                        address = address,
                        contact = contact,
                        euResponsibleContacts = euResponsiblePerson
                            .mapTo(ArrayList()) { (name, address, contact, role) ->
                                EuResponsiblePersonUiModel(
                                    name = name,
                                    address = address,
                                    contact = contact,
                                    role = role
                                )
                            }
                    )
                }

            GpsrPdpUiModel(
                energyLabelInfoUiModel = energyLabelInfoUiModel,
                manufacturerDetails = manufacturerDetailsUiModel,
                instructionManualUrl = article.instructionManualUrl
            )
        } else null

        val simples = article.simples
        // Checks only the first simple; with no simples this is false.
        val supplierSize = simples.firstOrNull()?.supplierSize != null
        val unlockState = loyaltyPdpState?.turnOnPriority
        // When the loyalty turn-on state reports loyalty enabled, the size reco tab is left out;
        // otherwise it is built from the recommended simple, the flag text, the onboarding key and
        // the reference item flag.
        val sizeRecoTab = if (unlockState != null && unlockState.isLoyaltyEnabled) {
            null
        } else {
            sizeAdviceProvider.buildSizeRecoResult(
                selectedSimple,
                recommendedOffset?.let { SizeFlagMessageInput(it.toString()) },
                onboardingAccessKey,
                experiments?.shouldShowReferenceItemOnPdp == true,
            )
        }
        val isIslEnabled = loyaltyPdpState?.turnOnPriority?.isTurnedOn == true
        // Large mode is on above a density of 1.5, so 2.0 qualifies and 1.5 does not, or whenever
        // the loyalty turn-on state reports it is on.
        val isLargeMode = deviceDensity.context.resources.displayMetrics.density > 1.5f || isIslEnabled

        // Brand, title and both prices stay null in this model, while the formatted strikethrough
        // price and the tracking fields carry that data.
        val state = PdpUiModel(
            configSku = article.sku,
            images = article.images,
            campaignId = element.campaignId,
            brand = null,
            title = null,
            originalPrice = null,
            salePrice = null,
            catalogImagePosition = 0,
            hasMoreColors = article.hasMoreColors,
            video = media,
            campaignEndTime = element.campaignEndTime,
            shareUrl = shareUrl,
            stockStatus = article.stockStatus,
            selectedSimple = element.selectedSimple,
            recommendedSimple = selectedSimple,
            formattedOriginalPrice = originPrice,
            onlyFewLeftLabel = quantityStatus,
            colorName = article.colorName,
            isOneSize = isOneSize,
            description = details,
            deliveryInfo = deliveryInfoState,
            isUnisex = isUnisex,
            isSustainable = article.isSustainable,
            garmentType = article.garmentType,
            suggestedFilters = article.suggestedFilters,
            isShortenDelivery = element.isShortenDelivery,
            isSingleSize = oneSize,
            appendBrandname = element.appendBrandname,
            deliveryPromise = deliveryPromiseInfo,
            loyaltyPlusBenefit = plusBenefitState,
            sustainabilityDetails = certificationLabels,
            colorVariants = colorVariantsDetails,
            experiments = pdpExperiments,
            sizeChartUrl = sizeChartUrl,
            returnDuration = freeReturns,
            flagSizeAdviceText = recommendedOffset,
            pdpMeasureUiModel = createPdpMeasure,
            manufacturingProductSheetUrl = element.manufacturingProductSheetUrl,
            keyReferenceItem = onboardingAccessKey,
            tabGender = gender,
            productHighlights = highlights,
            points = loyaltyPoints,
            marketingMaterials = marketingMaterials,
            loyaltyTurnOnPlusUiModel = loyaltyBenefitUnlockState,
            isLoyaltyPurchaseRestricted = container,
            gpsrPdpUiModel = gpsrPdpUiModel,
            modelIdentifier = article.modelIdentifier,
            sizeRecoUiModel = sizeRecoTab,
            shouldSkipMediaAdjustment = isLargeMode,
            campaignCategories = element.campaignCategories,
            trackingName = combinedTexts,
            category = article.categoryName,
            gender = article.gender,
            brandCode = article.brandCode,
            campaignName = element.campaignName,
            categoryId = article.categoryId,
            season = article.season,
            simplesSizeAvailability = article.simplesSizeAvailability,
            hasTestMedia = article.hasTestMedia,
            trackingDeliveryDates = deliveryDayRange,
            isOnboardingRecommended = isOnboardingReco,
            isSupplierSizeAvailable = supplierSize
        )

        // A missing campaign name is only reported to the watchdog; mapping goes on, and each
        // nested colour-variant call reports it again because it copies the same element.
        if (element.campaignName == null) {
            watchDog.error(IllegalArgumentException("Missing campaign name for campaign: ${element.campaignId} sku:${article.sku}"))
        }

        // The caller gets what toDetails makes of the original element and the built model, not
        // the model itself.
        return viewStateFactory.toDetails(element to state)
    }
}
