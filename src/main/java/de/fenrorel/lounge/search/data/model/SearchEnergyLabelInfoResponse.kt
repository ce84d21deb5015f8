/*
 * Wraps a search article's two optional energy media entries and exposes them through
 * EnergyLabelInfo: labelImage reads the product sheet and iconImage reads the energy label.
 */
package de.fenrorel.lounge.search.data.model

import app.article.EnergyLabelInfo
import app.article.ImageLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEnergyLabelInfoResponse(
    @Json(name = "energy_label")
    private val energyLabel: SearchEnergyMediaResponse?,
    @Json(name = "product_sheet")
    private val productSheet: SearchEnergyMediaResponse?,
) : EnergyLabelInfo {
    override val labelImage: ImageLink?
        get() = productSheet

    override val iconImage: ImageLink?
        get() = energyLabel
    /**
     * These public accessors exist because the constructor properties are private; the adapter's
     * toJson reads through them.
     */
    val energyLabelMedia: SearchEnergyMediaResponse?
        get() = energyLabel
    val productSheetMedia: SearchEnergyMediaResponse?
        get() = productSheet
}
