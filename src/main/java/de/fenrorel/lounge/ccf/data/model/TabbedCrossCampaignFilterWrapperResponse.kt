/*
 * Top-level response: a list of tab contents, read through the adapter registered for
 * SkipBadElements.
 */
package de.fenrorel.lounge.ccf.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.json.SkipBadElements

@JsonClass(generateAdapter = true)
@Keep
class TabbedCrossCampaignFilterWrapperResponse(
    @SkipBadElements
    val tabs: List<CrossCampaignTabContentResponse>,
)
