/*
 * Maps campaign data from two response shapes into CampaignDataModel rows for Room. convert walks
 * a Campaigns payload's events map through the private getCampaign, while the public getCampaign
 * takes a CampaignResponse directly. Both fall back to Locale.ROOT for date parsing and give null
 * unless id, name, start and end are present and parseable.
 */
package de.fenrorel.lounge.solnomex.ui.converter

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.data.Converter
import de.fenrorel.lounge.data.DateUtil
import de.fenrorel.lounge.data.room.campaign.CampaignDataModel
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.solnomex.data.model.Campaigns
import de.fenrorel.lounge.solnomex.data.model.Event
import de.fenrorel.lounge.ui.util.LocaleProvider
import de.fenrorel.lounge.util.ErrorLogger
import zloungex.ifNull
import java.util.Locale

/**
 * Converts from [Campaigns] to [CampaignDataModel] for Room
 */
class RoomCampaignConverter(
    private val localeProvider: LocaleProvider,
    androidResourceProvider: AndroidResourceProvider
) : Converter<Campaigns?, List<CampaignDataModel>>() {

    /**
     * Read once at construction; used as the image-map key that picks defaultImage.
     */
    private val density = androidResourceProvider.getString(R.string.density)

    override fun convert(campaigns: Campaigns?): List<CampaignDataModel> {
        // A null payload or a null events map gives an empty list.
        val events = campaigns?.events ?: return emptyList()

        // A null result triggers the ifNull block, which logs a NullPointerException naming the
        // event's campaignIdentifier; mapNotNull omits that event, so one incomplete event does
        // not empty the list.
        return events.values.mapNotNull { event ->
            getCampaign(event).ifNull {
                ErrorLogger.logError(NullPointerException("Missing data: ${event.campaignIdentifier}"))
            }
        }
    }

    /**
     * Each `?: return null` in the arguments exits before the model is built; images, identifier,
     * name and both dates are required. The "2x1" entry feeds both wideImage (highres) and
     * image2x1 (normal).
     */
    private fun getCampaign(event: Event): CampaignDataModel? {
        val locale: Locale = localeProvider.locale ?: Locale.ROOT
        val eventImages = event.images ?: return null

        return CampaignDataModel(
            identifier = event.campaignIdentifier ?: return null,
            name = event.name ?: return null,
            bannerText = event.bannerSpecialText,
            defaultImage = eventImages[density]?.normal,
            wideImage = eventImages["2x1"]?.highres,
            image1x1 = eventImages["1x1"]?.normal,
            image1x2 = eventImages["1x2"]?.normal,
            image2x1 = eventImages["2x1"]?.normal,
            image2x2 = eventImages["2x2"]?.normal,
            discountPrefix = event.discount?.prefix,
            discountValue = event.discount?.value,
            startDate = DateUtil.parseISO8601(event.dateStart ?: return null, locale)?.time
                ?: return null,
            endDate = DateUtil.parseISO8601(event.dateEnd ?: return null, locale)?.time
                ?: return null,
            deliveryFrom = event.deliveryDateFrom?.let {
                // An unparseable delivery date only nulls this field; it does not discard the
                // campaign.
                DateUtil.parseISO8601(it, locale)?.time
            },
            deliveryTo = event.deliveryDateTo?.let {
                DateUtil.parseISO8601(it, locale)?.time
            },
            specialTimer = event.options?.specialTimer ?: false,
            appendBrand = event.options?.appendBrandName ?: false,
            shortenDelivery = event.options?.isShortenDelivery ?: false
        )
    }

    /** The same conversion for the newer response shape; null when id, name, start or end is missing or unparseable. */
    fun getCampaign(campaign: CampaignResponse): CampaignDataModel? {
        val locale: Locale = localeProvider.locale ?: Locale.ROOT
        // Keeps entries with both ratio and url, keyed by ratio; for a repeated ratio, associate
        // keeps the later url. Missing images give an empty map, so each image field below is
        // null.
        val images = campaign.images?.campaigns.orEmpty().filter { it.aspectRatio != null && it.url != null }.associate { it.aspectRatio to it.url }

        // Fields this shape lacks are fixed to null or false. A maxDiscount of 30 becomes "30%".
        return CampaignDataModel(
            identifier = campaign.campaignId ?: return null,
            name = campaign.name ?: return null,
            bannerText = campaign.deliveryPromise?.text,
            defaultImage = campaign.images?.mobile,
            wideImage = campaign.images?.banner?.horizontal,
            image1x1 = images["1x1"],
            image1x2 = images["1x2"],
            image2x1 = images["2x1"],
            image2x2 = images["2x2"],
            discountPrefix = null,
            discountValue = campaign.discount?.maxDiscount?.let { "$it%" },
            startDate = DateUtil.parseISO8601(campaign.startTime ?: return null, locale)?.time ?: return null,
            endDate = DateUtil.parseISO8601(campaign.endTime ?: return null, locale)?.time ?: return null,
            deliveryFrom = null,
            deliveryTo = null,
            specialTimer = false,
            appendBrand = campaign.options?.appendBrandName ?: false,
            shortenDelivery = campaign.deliveryPromise?.isShortenedDelivery ?: false
        )
    }
}
