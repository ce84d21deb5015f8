/*
 * One tab's content: a required tab_id and its elements, read through the adapter registered for
 * SkipBadElements.
 */
package de.fenrorel.lounge.ccf.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.json.SkipBadElements

@JsonClass(generateAdapter = true)
@Keep
class CrossCampaignTabContentResponse(
    @Json(name = "tab_id")
    val tabId: String,
    @SkipBadElements
    val elements: List<CrossCampaignTabElementResponse>,
)
