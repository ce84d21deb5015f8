/*
 * Models one material from JSON with a required code and name.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MaterialFilterResponse(
    val materialCode: String,
    val materialName: String,
)
