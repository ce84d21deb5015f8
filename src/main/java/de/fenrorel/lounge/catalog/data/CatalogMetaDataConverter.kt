/*
 * Builds the catalog header model for one campaign from the campaign response and the user's
 * loyalty catalog data. convert copies plain fields, parses the optional end time, and delegates
 * the benefit model to the benefit mapper. It picks the header image with the private extensions
 * below: both candidate URLs pass through the URL resolver, the device orientation decides between
 * them, and a missing preferred image is reported to the watchdog.
 */
package de.fenrorel.lounge.catalog.data

import app.loyalty.ui.BenefitUiMapper as LoyaltyPlusCampaignBenefitConverter
import dates.DateParser
import de.fenrorel.lounge.solnomex.data.model.CampaignImageDataResponse
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.device.DeviceConfig
import app.catalog.uimodel.CatalogMetaData as InnerGridMetaData
import app.image.UrlResolver
import loyalty.catalog.model.LoyaltyCatalogData

public class CatalogMetaDataConverter(
    private val deviceConfigProvider: DeviceConfig,
    private val watchdog: Watchdog,
    private val imagePathResizer: UrlResolver,
    private val dateParser: DateParser,
    private val loyaltyPlusCampaignBenefitConverter: LoyaltyPlusCampaignBenefitConverter,
) {
    /**
     * Absent options leave appendBrandName false and absent hasLogo gives true. A missing endTime
     * leaves endTimeInMillis null without calling the parser.
     */
    public fun convert(
        campaignResponse: CampaignResponse,
        loyaltyCatalogData: LoyaltyCatalogData,
    ): InnerGridMetaData {
        return InnerGridMetaData(
            campaignName = campaignResponse.name,
            campaignIdentifier = campaignResponse.campaignId,
            headerImageUrl = campaignResponse.getHeaderImageUrl(),
            appendBrandName = campaignResponse.options?.appendBrandName ?: false,
            endTimeInMillis = campaignResponse.endTime?.let { dateParser.parseEpochMillis(it) },
            hasLogo = campaignResponse.hasLogo ?: true,
            loyaltyCampaignBenefit = loyaltyPlusCampaignBenefitConverter.createBenefitUiModel(
                campaign = campaignResponse,
                loyaltyTier = loyaltyCatalogData.loyaltyTier,
            ),
            hasLoyaltyTurnOnCta = loyaltyCatalogData.showTurnOnLoyaltyCta,
        )
    }

    // Landscape devices prefer the 2x1 image, all others the mobile one; each falls back to the other.
    private fun CampaignResponse.getHeaderImageUrl(): String? {
        // A campaign with no images block yields no header URL and logs nothing.
        val campaignImages = this.images ?: return null

        // Both candidates are resolved up front so either can be the fallback. For example, on a
        // landscape device with only a mobile image, the 2x1 lookup gives null, a warning is
        // logged, and the resolved mobile URL is returned.
        val rawMobileImageUrl = campaignImages.mobile?.getImageUrlForScreen()
        val rawLandscapeImageUrl = campaignImages.getLandscapeImageUrl()
        val campaignKey = this.campaignId
        return when {
            deviceConfigProvider.isLandscape -> {
                if (rawLandscapeImageUrl == null) {
                    watchdog.warning("No 2x1 image found for: $campaignKey")
                }
                rawLandscapeImageUrl ?: rawMobileImageUrl
            }
            else -> {
                if (rawMobileImageUrl == null) {
                    watchdog.error("No mobile image found for: $campaignKey")
                }
                rawMobileImageUrl ?: rawLandscapeImageUrl
            }
        }
    }

    /**
     * Takes the first campaigns entry whose aspectRatio is exactly "2x1". A missing list, no match
     * or a null url each give null.
     */
    private fun CampaignImageDataResponse.getLandscapeImageUrl(): String? {
        return this.campaigns
            ?.find { it.aspectRatio == "2x1" }
            ?.url
            ?.getImageUrlForScreen()
    }

    private fun String.getImageUrlForScreen(): String {
        return imagePathResizer.resolveForScreen(this)
    }
}
