/*
 * One category node read from JSON; its children sit under the key categories as the same type, so
 * the tree nests to any depth.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class CategoryFilterResponse(
    val id: Int = 0,
    val name: String?,
    val count: Int? = null,
    val sortId: Int? = null,
    val iconUrl: String? = null,
    @Json(name = "categories") val subCategories: List<CategoryFilterResponse>? = null
)
