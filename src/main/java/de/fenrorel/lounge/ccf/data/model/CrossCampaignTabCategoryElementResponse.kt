/*
 * A category element with required id and name and a nullable icon_url; its type is always
 * TYPE_CATEGORY.
 */
package de.fenrorel.lounge.ccf.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class CrossCampaignTabCategoryElementResponse(
    val id: Int,
    val name: String,
    @Json(name = "icon_url")
    val iconUrl: String?,
) : CrossCampaignTabElementResponse(CrossCampaignTabElementResponse.TYPE_CATEGORY)
