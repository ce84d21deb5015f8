/*
 * Holds one size variant from search JSON, with its prices, savings, SKU and stock status, and
 * exposes it through ArticleInfo. There, title returns the size_type value and description returns
 * the size, and size_type defaults to null when absent.
 */
package de.fenrorel.lounge.search.data.model

import app.article.ArticleInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.article.data.model.StockStatus

@JsonClass(generateAdapter = true)
data class SearchSimpleResponse(
    @Json(name = "price") override val originalPrice: Int,
    @Json(name = "savings") val savings: Int,
    @Json(name = "size") val size: String?,
    @Json(name = "simple_sku") override val sku: String,
    @Json(name = "special_price") override val salePrice: Int,
    @Json(name = "stock_status") override val stockStatus: StockStatus,
    @Json(name = "size_type") private val filterName: String? = null
) : ArticleInfo {

    /**
     * Set once from size at construction, then returned as description.
     */
    private val filterValue: String? = size

    override val title: String?
        get() = filterName
    override val description: String?
        get() = filterValue
}
