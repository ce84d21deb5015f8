/*
 * Holds the two media entries of an energy-label response, each null when absent, and exposes
 * product_sheet as labelImage and energy_label as iconImage for EnergyLabelInfo.
 */
package de.fenrorel.lounge.article.data.model

import app.article.EnergyLabelInfo
import app.article.ImageLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnergyLabelInfoResponse(
    @Json(name = "product_sheet") val productSheet: EnergyMediaResponse? = null,
    @Json(name = "energy_label") val energyLabel: EnergyMediaResponse? = null,
) : EnergyLabelInfo {
    override val labelImage: ImageLink? get() = productSheet
    override val iconImage: ImageLink? get() = energyLabel
}
