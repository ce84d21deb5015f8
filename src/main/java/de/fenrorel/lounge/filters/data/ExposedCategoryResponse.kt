/*
 * Data class for a category entry whose six fields (count, id, name, parentId, level and state)
 * all default to null when the JSON omits them.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExposedCategoryResponse(
    @Json(name = "count") val count: Int? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "parentId") val parentId: Int? = null,
    @Json(name = "level") val level: Int? = null,
    @Json(name = "state") val state: ExposedCategoryState? = null
)
