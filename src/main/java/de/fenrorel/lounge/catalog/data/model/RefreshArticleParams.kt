/*
 * Carries a config SKU and a campaign id, serialized as "config_sku" and "campaign_id"; both are
 * required and visible only within the module.
 */
package de.fenrorel.lounge.catalog.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefreshArticleParams(
    @Json(name = "config_sku")
    internal val configSku: String,
    @Json(name = "campaign_id")
    internal val campaignIdentifier: String,
)
