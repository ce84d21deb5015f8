/*
 * Holds one article's detail data in a data class that takes the catalog's simples, stock status
 * and attributes as they are. Fields declared var can be reassigned after construction, and
 * optional fields default to null or false.
 */
package de.fenrorel.lounge.pdp.domain.model

import de.fenrorel.lounge.catalog.data.model.ArticleAttributes
import de.fenrorel.lounge.catalog.data.model.ArticleSimple
import de.fenrorel.lounge.catalog.data.model.Categories
import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.pdp.data.model.Description

/**
 * All of these are constructor properties, so the generated equals and hashCode include the var
 * fields. Reassigning stockStatus, brandName or any other var field changes the instance's hash,
 * so an instance should not be mutated while it is held in a hash set or used as a map key.
 */
data class PdpDomainModel(
    val sku: String,
    val campaignId: String,
    val images: List<String>,
    val videos: List<PdpVideoDomainModel>,
    val simples: List<ArticleSimple>,
    var hasMoreColors: Boolean,
    val shareUrl: String,
    var stockStatus: StockStatus,
    var shopName: String? = null,
    var colorName: String? = null,
    var deliveryInfo: String? = null,
    var isOneSize: Boolean = false,
    var brandName: String? = null,
    var description: List<Description>? = null,
    var appendBrandname: Boolean = false,
    val attributes: ArticleAttributes?,
    val season: String? = null,
    val categoryName: String? = null,
    val gender: String? = null,
    val brandCode: String? = null,
    val categoryId: String? = null,
    var campaignCategories: List<Categories>? = null,
    var campaignName: String? = null,
    val suggestedFilters: List<SuggestedFilterDomainModel>,
)
