/*
 * Describes the article detail payload: brand, shop and color names, description blocks, media,
 * simples, stock status, attributes, season, campaign, category and suggested filters. Every
 * setter is private, so callers only read these values. All properties except hasSimilar are
 * nullable and may be missing from the payload.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.Json

import de.fenrorel.lounge.catalog.data.model.ArticleAttributes
import de.fenrorel.lounge.catalog.data.model.ArticleSimple
import de.fenrorel.lounge.catalog.data.model.StockStatus

class ArticleResponse {

    var brand: String? = null
        private set

    var brandCode: String? = null
        private set

    /**
     * The JSON key nameColor fills colorName, so renaming the property keeps the mapping.
     */
    @Json(name = "nameColor") var colorName: String? = null
        private set

    var description: List<Description>? = null
        private set

    var gender: List<String>? = null
        private set

    var media: List<ArticleMedia>? = null
        private set

    var nameCategoryTag: String? = null
        private set

    @Json(name = "nameShop") var shopName: String? = null
        private set

    var simples: List<ArticleSimple>? = null
        private set

    var sku: String? = null
        private set

    var stockStatus: StockStatus? = null
        private set

    var attributes: ArticleAttributes? = null
        private set

    var season: String? = null
        private set

    var campaignIdentifier: String? = null
        private set

    /**
     * This property is not nullable and starts as false, so a missing key leaves it false rather
     * than null.
     */
    var hasSimilar: Boolean = false
        private set

    var categoryId: String? = null
        private set

    var filters: List<ArticleSuggestedFilter>? = null
        private set
}
