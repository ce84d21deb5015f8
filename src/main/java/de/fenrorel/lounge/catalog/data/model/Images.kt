/*
 * Holds campaign images keyed by string under open, read through the LowercaseImageObjectMap
 * qualifier and empty when absent.
 */
package de.fenrorel.lounge.catalog.data.model

import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.data.rest.json.LowercaseImageObjectMap
import de.fenrorel.lounge.solnomex.data.model.CampaignImages

@JsonClass(generateAdapter = true)
data class Images(
    @LowercaseImageObjectMap
    val open: Map<String, CampaignImages> = emptyMap(),
)
