/*
 * Describes one purchasable size variant of an article, which a Moshi-generated adapter reads from
 * JSON and which can be passed between Android components as a Parcelable.
 */
package de.fenrorel.lounge.article.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * JSON keys price and specialPrice fill originalPrice and salePrice. The sku and both prices are
 * required. Every other field becomes null when its key is absent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ArticleSimple(
    val sku: String,
    @Json(name = "price") val originalPrice: Int,
    @Json(name = "specialPrice") val salePrice: Int,
    val filterName: String? = null,
    val filterValue: String? = null,
    val stockStatus: StockStatus? = null,
    @Json(name = "supplier_size") val supplierSize: String? = null,
    @Json(name = "supplier_size_country") val supplierSizeCountry: String? = null,
    @Json(name = "delivery_promise") val articleSimpleDeliveryPromise: ArticleSimpleDeliveryPromise? = null
) : Parcelable
