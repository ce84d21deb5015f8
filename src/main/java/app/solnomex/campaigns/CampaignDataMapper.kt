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
     * Returns null when the campaign id, name, start time or end time is missing. The return null
     * inside the constructor arguments exits this function.
     */
    fun toDataModel(element: CampaignResponse, isOmnibusCompliant: Boolean): CampaignDataModel? {
        val aspectRatioUrls = LinkedHashMap<String, String>()
        // Entries missing a ratio or url are skipped, and a repeated ratio keeps the last url.
        element.images?.campaigns?.forEach {
            val aspectRatio = it.aspectRatio
            val url = it.url
            if (aspectRatio != null && url != null) {
                aspectRatioUrls[aspectRatio] = url
            }
        }
        val imagesMap: Map<String, String> = aspectRatioUrls.toMap()
        // maxDiscount drops any fraction through toInt, so 49.9 becomes "49%". A null hasLogo
        // counts as true, and expanded always starts false.
        element.campaignId?.let { campaignId ->
            element.name?.let { name ->
                return CampaignDataModel(
                    id = campaignId,
                    name = name,
                    deliveryPromise = element.deliveryPromise?.text,
                    imageMobile = element.images?.mobile,
                    imageHorizontal = element.images?.banner?.horizontal,
                    image1square = imagesMap["1x1"],
                    image1to2 = imagesMap["1x2"],
                    imageWide = imagesMap["2x1"],
                    image4square = imagesMap["2x2"],
                    discountLabel = element.discount?.getDiscountLabel(
                        resourceProvider,
                        isOmnibusCompliant,
                        " ",
                    ),
                    maxDiscount = element.discount?.maxDiscount?.let { "${it.toInt()}%" },
                    startTime = element.startTime?.let { parser.parseEpochMillis(it) } ?: return null,
                    endTime = element.endTime?.let { parser.parseEpochMillis(it) } ?: return null,
                    type = element.deliveryPromise?.type,
                    expanded = false,
                    hasLogo = element.hasLogo != false,
                )
            }
        }
        return null
    }
}
