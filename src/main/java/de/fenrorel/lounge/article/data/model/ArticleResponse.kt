/*
 * Represents an article as the backend sends it in JSON, and exposes it through the Article
 * interface. The Moshi-generated adapter fills the constructor, and the @Json names map backend
 * keys that differ from the Kotlin property names. Most fields are nullable or have defaults, so a
 * missing key falls back to its default. The getters at the end derive further Article values from
 * these raw fields.
 */
package de.fenrorel.lounge.article.data.model

import androidx.annotation.Keep
import app.article.Article
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ArticleResponse(
    override val sku: String,
    @Json(name = "campaignIdentifier") override val campaignId: String,
    override val stockStatus: StockStatus? = null,
    val description: List<Description> = emptyList(),
    override val media: List<ArticleMedia>? = null,
    val categoryId: String? = null,
    @Json(name = "brand") override val brandName: String? = null,
    override val brandCode: String? = null,
    // Whether the article is a sustainable article
    @Json(name = "sustainable") val isSustainable: Boolean? = null,
    @Json(name = "nameColor") override val colorName: String? = null,
    val colorKey: Int? = null,
    @Json(name = "nameShop") override val shopName: String? = null,
    @Json(name = "nameCategoryTag") override val categoryTagName: String? = null,
    @Json(name = "price") override val originalPrice: Int? = null,
    @Json(name = "specialPrice") override val salePrice: Int? = null,
    @Json(name = "similarPrices") val similarPrices: Boolean? = null,
    @Json(name = "plusBenefit") val plusBenefit: ArticlePlusBenefitResponse? = null,
    @Json(name = "sustainabilityCertificate") val sustainabilityCertificates: List<SustainabilityCertificateResponse>? = null,
    @Json(name = "simples") override val simples: List<ArticleSimpleResponse>? = null,
    val hasSimilar: Boolean = false,
    val attributes: ArticleAttributes? = null,
    val filters: List<ArticleSuggestedFilter?>? = null,
    @Json(name = "gender") val genderList: List<String>? = null,
    val images: List<String>? = null,
    val season: String? = null,
    @Json(name = "reco_tracking_string") val recoTrackingParam: String? = null,
    @Json(name = "delivery_promise") val articleSimpleDeliveryPromise: ArticleSimpleDeliveryPromiseResponse? = null,
    @Json(name = "sizechartUrl") val sizeChartRelativeUrl: String? = null,
    override val campaignEndDate: String? = null,
    override val hasTestMedia: Boolean = false,
    val similars: List<SimilarArticle>? = emptyList(),
    @Json(name = "lowStock") override val isLowStock: Boolean = false,
    val hasManufacturingAttributes: Boolean = false,
    @Json(name = "product_highlights") val productHighlights: List<String> = emptyList(),
    @Json(name = "energy_efficiency_class") override val energyEfficiencyClass: String? = null,
    @Json(name = "energy_label_info") override val energyLabelInfo: EnergyLabelInfoResponse? = null,
    @Json(name = "manufacturer_details") val manufacturerDetails: ManufacturerDetailsResponse? = null,
    @Json(name = "model_identifier") val modelIdentifier: String? = null,
) : Article {

    // Only the first entry is used: ["female", "male"] gives "female", and a null or empty list
    // gives null.
    override val gender: String?
        get() = genderList?.firstOrNull()

    // This is false when plusBenefit is null. A benefit has only one type, so this and isExclusive
    // are never both true.
    override val isEarlyAccess get() = plusBenefit?.type == ArticlePlusBenefitResponse.Type.EARLY_ACCESS

    override val isExclusive get() = plusBenefit?.type == ArticlePlusBenefitResponse.Type.EXCLUSIVE

    // This is true only when similarPrices is exactly false. Both null and true give false.
    override val isPriceDiffer: Boolean get() = similarPrices?.not() == true

    // A missing attributes object counts as not wearable.
    override val isWearable: Boolean get() = attributes?.isWearable ?: false
}
