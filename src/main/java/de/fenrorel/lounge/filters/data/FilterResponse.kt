/*
 * Models the filter-counts reply, mapping each JSON key through its @Json name. Every property is
 * nullable and defaults to null, so any key missing from the body leaves that filter null.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinkers from renaming or removing the class and its members.
 */
@JsonClass(generateAdapter = true)
@Keep
data class FilterResponse(
    @Json(name = "size_filter")
    val sizeFilterMap: Map<String, SizeFilterCategoryResponse>? = null,
    @Json(name = "color_filter")
    val colorFilter: List<ColorFilterResponse>? = null,
    @Json(name = "price_filter")
    val priceFilter: PriceFilterResponse? = null,
    @Json(name = "category_filter")
    val categories: CategoryFilterResponse? = null,
    @Json(name = "brand_filter")
    val brandFilter: List<BrandFilterResponse>? = null,
    @Json(name = "count_filter")
    val count: Int? = null,
    @Json(name = "material_filter")
    val materialFilter: List<MaterialFilterGroupResponse>? = null,
    @Json(name = "exposed_category_filter")
    val exposedCategoryFilter: List<ExposedCategoryResponse>? = null
)
