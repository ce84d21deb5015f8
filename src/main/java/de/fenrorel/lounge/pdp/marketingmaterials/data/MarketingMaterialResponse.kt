/*
 * Decoded response with a required sku and locale and an Entity list that is empty when its key is
 * absent.
 */
package de.fenrorel.lounge.pdp.marketingmaterials.data

import androidx.annotation.Keep
import de.fenrorel.lounge.json.SkipBadElements
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MarketingMaterialResponse(
    val sku: String,
    val locale: String,
    @SkipBadElements val entities: List<Entity> = emptyList(),
)
