/*
 * Stock details for one simple SKU; every property has a default, so an empty JSON object decodes.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.article.data.model.StockStatus

@JsonClass(generateAdapter = true)
class SimpleStockResponse(
    val simpleSku: String? = null,
    val quantity: Int = 0,
    val stockStatus: StockStatus? = null
)
