/*
 * Holds a product-page article as one immutable data class: SKU and campaign, images and videos,
 * simples, stock status, prices, brand, category, sustainability and manufacturer details. Many
 * fields are nullable, and lists default to no particular content, so each consumer must handle
 * absent values itself. Its only behaviour is withSizeChartRelativeUrl, which returns a changed
 * copy rather than mutating the instance.
 */
package app.enummap

import de.fenrorel.lounge.article.data.model.ArticleAttributes
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import app.product.info.EnergyLabelInfo
import app.product.info.ManufacturerDetails
import app.parcel.sizes.ArticleSimple
import app.pdp.experiments.PdpImage
import app.pdp.experiments.PdpVideo
import app.pdp.experiments.SuggestedFilter
import app.pdp.experiments.SustainabilityCertificate
import de.fenrorel.lounge.article.data.model.Description

/**
 * Represents an article that is retrieved in the PDP.
 */
data class Article(
    val sku: String,
    val campaignId: String,
    val images: List<PdpImage>,
    val videos: List<PdpVideo>,
    val simples: List<ArticleSimple>,
    val hasMoreColors: Boolean,
    val shareUrl: String,
    val stockStatus: StockStatus,
    val shopName: String?,
    val colorName: String?,
    val isOneSize: Boolean,
    val garmentType: GarmentType?,
    val brandName: String?,
    val description: List<Description>?,
    val attributes: ArticleAttributes?,
    val originalPrice: Int,
    val salePrice: Int,
    val isSalePriceDiffer: Boolean,
    val loyaltyBenefitType: LoyaltyBenefitType?,
    val isSustainable: Boolean,
    val articleSimpleDeliveryPromise: ArticleSimpleDeliveryPromise?,
    val sustainabilityCertificates: List<SustainabilityCertificate>,
    val sizeChartRelativeUrl: String?,
    val hasManufacturingAttributes: Boolean,
    val productHighlights: List<String>,
    val season: String?,
    val categoryName: String?,
    val gender: String?,
    val brandCode: String?,
    val categoryId: String?,
    val suggestedFilters: List<SuggestedFilter>,
    val hasTestMedia: Boolean,
    val simplesSizeAvailability: String?,
    val manufacturerDetails: ManufacturerDetails?,
    val energyLabelInfo: EnergyLabelInfo?,
    val modelIdentifier: String?,
    val instructionManualUrl: String?
) {
    /**
     * Builds a new Article through the data-class copy with only sizeChartRelativeUrl replaced;
     * passing null clears it. The copy is shallow, so the lists are shared with the original, and
     * the receiver stays unchanged, so callers must keep the returned value.
     */
    fun withSizeChartRelativeUrl(sizeChartUrl: String?): Article {
        return copy(sizeChartRelativeUrl = sizeChartUrl)
    }
}
