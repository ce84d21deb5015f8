/*
 * Describes one campaign parsed from JSON, with nested responses for delivery, discount, images,
 * options, plus benefit and media. Every property is nullable and defaults to null, so a payload
 * that lacks any key still constructs.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CampaignResponse(
  @Json(name = "delivery_promise") val deliveryPromise: DeliveryPromiseResponse? = null,
  @Json(name = "campaign_id") val campaignId: String? = null,
  @Json(name = "ends_at") val endTime: String? = null,
  @Json(name = "starts_at") val startTime: String? = null,
  val discount: CampaignDiscountResponse? = null,
  val images: CampaignImageDataResponse? = null,
  val name: String? = null,
  val options: CampaignOptionsResponse? = null,
  @Json(name = "tab_ids") val tabIds: List<String>? = null,
  @Json(name = "url_path") val urlPath: String? = null,
  @Json(name = "has_logo") val hasLogo: Boolean? = null,
  @Json(name = "showstopper_ids") val showstopperIds: List<String>? = null,
  @Json(name = "plus_benefit") val plusBenefit: PlusBenefitResponse? = null,
  val brands: List<String>? = null,
  @Json(name = "media") val mediaSet: CampaignMediaSetResponse? = null,
)
