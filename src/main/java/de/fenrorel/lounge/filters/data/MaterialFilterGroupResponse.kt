/*
 * Models a material group from JSON: a required code and name, plus an optional, mutable list of
 * materials.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MaterialFilterGroupResponse(
    val materialGroupCode: String,
    val materialGroupName: String,
    var material: List<MaterialFilterResponse>? = null
)
