package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json as p_2
import com.squareup.moshi.JsonClass as u_2

@Keep
@u_2(generateAdapter = true)
data class Campaign(
    @p_2(name = "delivery_promise") val deliveryPromise: DeliveryPromise? = null,
    @p_2(name = "campaign_id") val campaignId: String? = null,
    @p_2(name = "ends_at") val endTime: String? = null,
    @p_2(name = "starts_at") val startTime: String? = null,
    val discount: CampaignDiscount? = null,
    val images: CampaignImageData? = null,
    val name: String? = null,
    val options: CampaignOptions? = null,
    @p_2(name = "tab_ids") val tabIds: List<String>? = null,
    @p_2(name = "url_path") val urlPath: String? = null,
    @p_2(name = "has_logo") val hasLogo: Boolean? = null,
    @p_2(name = "showstopper_ids") val showstopperIds: List<String>? = null,
    @p_2(name = "plus_benefit") val plusBenefit: PlusBenefit? = null
)
