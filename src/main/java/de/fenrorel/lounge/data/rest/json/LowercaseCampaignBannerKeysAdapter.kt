/*
 * Moshi adapter for maps marked LowercaseImageObjectMap: reading lowercases every key with
 * Locale.US, and writing returns the map unchanged.
 */
package de.fenrorel.lounge.data.rest.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import de.fenrorel.lounge.solnomex.data.model.CampaignImages
import java.util.LinkedHashMap
import java.util.Locale

class LowercaseCampaignBannerKeysAdapter {

    @ToJson
    fun campaignImageMapToJson(
        @LowercaseImageObjectMap campaignBannerImages: Map<String, CampaignImages>
    ): Map<String, CampaignImages> = campaignBannerImages

    @FromJson
    @LowercaseImageObjectMap
    fun fromJsonCampaignImageMap(campaignBannerImages: Map<String, CampaignImages>):
            Map<String, CampaignImages> {

        val map = LinkedHashMap<String, CampaignImages>(campaignBannerImages.size)
        campaignBannerImages.forEach { entry ->
            map[entry.key.lowercase(Locale.US)] = entry.value
        }
        return map
    }

}
