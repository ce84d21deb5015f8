/*
 * Converts one CampaignResponse into a CampaignDataModel for storage, or returns null when the
 * campaign lacks an id, a name, a start time or an end time. Aspect-ratio images are first
 * collected into a map keyed by ratio, and four fixed ratios are then read from it. The discount
 * label comes from getDiscountLabel with the resource provider and the Omnibus flag, and both
 * timestamps go through the DateParser.
 */
package app.solnomex.campaigns

import dates.DateParser
import app.resources2.ResourceText
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.solnomex.data.model.getDiscountLabel
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel

class CampaignDataMapper(

    private val resourceProvider: ResourceText,
    private val parser: DateParser,
) {

    /**
     * Reads the nested response through safe calls, so any missing branch only leaves its own
     * field null; only id, name, start and end can reject the whole element.
     */
    fun toDataModel(element: CampaignResponse, isOmnibusCompliant: Boolean): CampaignDataModel? {
        // An entry missing either its ratio or its url is skipped, and a later entry with the same
        // ratio overwrites an earlier one. Ratios other than 1x1, 1x2, 2x1 and 2x2 are collected
        // but never read.
        val aspectRatioUrls = LinkedHashMap<String, String>()
        element.images?.campaigns?.forEach {
            val aspectRatio = it.aspectRatio
            val url = it.url
            if (aspectRatio != null && url != null) {
                aspectRatioUrls[aspectRatio] = url
            }
        }
        val imagesMap: Map<String, String> = aspectRatioUrls.toMap()
        // A maxDiscount of 30 becomes "30%". A missing start or end time returns null from inside
        // the constructor call, so no model is built.
        element.campaignId?.let { campaignId ->
            element.name?.let { name ->
                return CampaignDataModel(
                    identifier = campaignId,
                    name = name,
                    bannerText = element.deliveryPromise?.text,
                    defaultImage = element.images?.mobile,
                    wideImage = element.images?.banner?.horizontal,
                    image1x1 = imagesMap["1x1"],
                    image1x2 = imagesMap["1x2"],
                    image2x1 = imagesMap["2x1"],
                    image2x2 = imagesMap["2x2"],
                    discountLabel = element.discount?.getDiscountLabel(
                        resourceProvider,
                        isOmnibusCompliant,
                        " ",
                    ),
                    discountValue = element.discount?.maxDiscount?.let { "${it.toInt()}%" },
                    startDate = element.startTime?.let { parser.parseEpochMillis(it) } ?: return null,
                    endDate = element.endTime?.let { parser.parseEpochMillis(it) } ?: return null,
                    deliveryPromiseType = element.deliveryPromise?.type,
                    isHidden = false,
                    hasLogo = element.hasLogo != false,
                )
            }
        }
        // Reached when campaignId or name is null.
        return null
    }
}
