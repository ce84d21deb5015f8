/*
 * Models one article in a search response and exposes it through the Article interface. Most
 * Article properties are filled straight from JSON fields via override parameters. The rest are
 * computed on every access from the decoded fields, mostly by checking whether a given
 * SearchArticleFlag appears in flags. An empty flags list therefore makes all of those booleans
 * false.
 */
package de.fenrorel.lounge.search.data.model

import app.article.Article
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.article.data.model.StockStatus

@JsonClass(generateAdapter = true)
data class SearchArticleResponse(
    @Json(name = "brand_code") override val brandCode: String?,
    @Json(name = "brand_name") override val brandName: String?,
    @Json(name = "campaign_start_date") val campaignStartDate: String?,
    @Json(name = "campaign_end_date") override val campaignEndDate: String?,
    @Json(name = "campaign_id") override val campaignId: String,
    @Json(name = "color_family_key") val colorFamilyKey: Int?,
    @Json(name = "color_key") val colorKey: Int?,
    @Json(name = "color_name") override val colorName: String?,
    @Json(name = "config_sku") override val sku: String,
    @Json(name = "energy_efficiency_class") override val energyEfficiencyClass: String?,
    @Json(name = "energy_label_info") override val energyLabelInfo: SearchEnergyLabelInfoResponse?,
    @Json(name = "flags") val flags: List<SearchArticleFlag>,
    @Json(name = "gender") val itemGender: SearchGender?,
    @Json(name = "media") override val media: List<SearchMediaItemResponse>,
    @Json(name = "model_sku") val modelSku: String,
    @Json(name = "name_prefix") val namePrefix: String?,
    @Json(name = "price") override val originalPrice: Int,
    @Json(name = "savings") val savings: Int,
    @Json(name = "simples") override val simples: List<SearchSimpleResponse>,
    @Json(name = "special_price") override val salePrice: Int,
    @Json(name = "stock_status") override val stockStatus: StockStatus,
    @Json(name = "tag") val tag: String?
) : Article {

    // Null whenever gender was missing or JSON null, since itemGender is then null.
    override val gender: String?
        get() = itemGender?.name


    // Each flag check scans the flags list on every read, and duplicate entries don't change the
    // result.
    override val hasTestMedia: Boolean
        get() = flags.contains(SearchArticleFlag.HAS_TEST_MEDIA)

    // shopName and categoryTagName are plain aliases for the name_prefix and tag fields, so they
    // share their null cases.
    override val shopName: String?
        get() = namePrefix

    override val categoryTagName: String?
        get() = tag

    override val isEarlyAccess: Boolean
        get() = flags.contains(SearchArticleFlag.EARLY_ACCESS)

    override val isExclusive: Boolean
        get() = flags.contains(SearchArticleFlag.EXCLUSIVE)

    override val isLowStock: Boolean
        get() = flags.contains(SearchArticleFlag.LOW_STOCK)

    override val isPriceDiffer: Boolean
        get() = flags.contains(SearchArticleFlag.MULTIPLE_PRICES)

    override val isWearable: Boolean
        get() = flags.contains(SearchArticleFlag.WEARABLE)
}
