/*
 * Converts search article JSON objects to SearchArticleResponse and back, using Moshi's streaming
 * reader and writer. The constructor gets one delegate adapter per value type and nullability from
 * the Moshi instance, and each delegate is shared by every field of that kind. fromJson matches
 * keys against a fixed name table by index, collects the values in locals and builds the response
 * once the object closes. toJson writes every property under its snake_case key in the same fixed
 * order. Several keys map to differently named properties: price to originalPrice, special_price
 * to salePrice, config_sku to sku and gender to itemGender.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.article.data.model.StockStatus

/**
 * Every delegate lookup runs when the adapter is constructed, so a nested type that Moshi cannot
 * build an adapter for, such as StockStatus or SearchSimpleResponse, fails at construction rather
 * than on the first parse.
 */
class SearchArticleResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchArticleResponse>() {

    /**
     * Each name's position in this table is the index selectName returns, and the when branches in
     * fromJson rely on this exact order; inserting a key in the middle shifts every later branch.
     * For example, stock_status is entry 20 and is handled by branch 20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand_code",
        "brand_name",
        "campaign_start_date",
        "campaign_end_date",
        "campaign_id",
        "color_family_key",
        "color_key",
        "color_name",
        "config_sku",
        "energy_efficiency_class",
        "energy_label_info",
        "flags",
        "gender",
        "media",
        "model_sku",
        "name_prefix",
        "price",
        "savings",
        "simples",
        "special_price",
        "stock_status",
        "tag",
    )

    /**
     * The third argument is a field name that Moshi uses in error messages. This single nullable
     * adapter still reads and writes every optional string field, not only brandCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "brandCode",
    )
    /**
     * Reads the same String type as nullableStringAdapter. The required fields differ only because
     * fromJson rejects a null result, so a JSON null for campaign_id, config_sku or model_sku
     * fails instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "campaignId",
    )
    /**
     * Uses the boxed Integer type, so a JSON null for color_family_key or color_key can be stored
     * as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "colorFamilyKey",
    )
    private val nullableSearchEnergyLabelInfoResponseAdapter: JsonAdapter<SearchEnergyLabelInfoResponse?> =
        moshi.adapter(
            SearchEnergyLabelInfoResponse::class.java,
            emptySet(),
            "energyLabelInfo",
        )
    /**
     * List adapters are built from a parameterized List type, so Moshi applies the element adapter
     * to each entry. flags, media and simples are required: an empty array is accepted, but null
     * is not.
     */
    private val listOfSearchArticleFlagAdapter: JsonAdapter<List<SearchArticleFlag>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SearchArticleFlag::class.java),
            emptySet(),
            "flags",
        )
    private val nullableSearchGenderAdapter: JsonAdapter<SearchGender?> = moshi.adapter(
        SearchGender::class.java,
        emptySet(),
        "itemGender",
    )
    private val listOfSearchMediaItemResponseAdapter: JsonAdapter<List<SearchMediaItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SearchMediaItemResponse::class.java),
            emptySet(),
            "media",
        )
    /**
     * Primitive int adapter for the required numbers price, savings and special_price; fromJson
     * turns a null from it into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "originalPrice",
    )
    private val listOfSearchSimpleResponseAdapter: JsonAdapter<List<SearchSimpleResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SearchSimpleResponse::class.java),
            emptySet(),
            "simples",
        )
    private val stockStatusAdapter: JsonAdapter<StockStatus> = moshi.adapter(
        StockStatus::class.java,
        emptySet(),
        "stockStatus",
    )
    /**
     * The capacity 43 equals the length of the result: 20 characters for GeneratedJsonAdapter, 2
     * for the parentheses and 21 for SearchArticleResponse.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter")
        append('(')
        append("SearchArticleResponse")
        append(')')
    }

    /**
     * Every field starts as null, so after the loop null means the key never appeared or held an
     * allowed JSON null. A required key with an explicit JSON null fails at once through
     * unexpectedNull. A required key that is missing fails through missingProperty only after the
     * whole object has been read. If a key occurs twice, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): SearchArticleResponse {
        var brandCode: String? = null
        var brandName: String? = null
        var campaignStartDate: String? = null
        var campaignEndDate: String? = null
        var campaignId: String? = null
        var colorFamilyKey: Int? = null
        var colorKey: Int? = null
        var colorName: String? = null
        var skuConfig: String? = null
        var energyEfficiencyClass: String? = null
        var energyLabelInfo: SearchEnergyLabelInfoResponse? = null
        var flags: List<SearchArticleFlag>? = null
        var itemGender: SearchGender? = null
        var media: List<SearchMediaItemResponse>? = null
        var modelSku: String? = null
        var namePrefix: String? = null
        var price: Int? = null
        var savings: Int? = null
        var simples: List<SearchSimpleResponse>? = null
        var specialPrice: Int? = null
        var stockStatus: StockStatus? = null
        var tag: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName leaves an unmatched name unread and returns -1, which is why the else
            // branch must skip both the name and its value.
            when (reader.selectName(options)) {
                0 -> {
                    brandCode = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    campaignStartDate = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    campaignEndDate = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    // The error carries both the Kotlin property name and the JSON key, together
                    // with the reader's position, so it points at the offending input.
                    campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "campaignId",
                        "campaign_id",
                        reader,
                    )
                }

                5 -> {
                    colorFamilyKey = nullableIntAdapter.fromJson(reader)
                }

                6 -> {
                    colorKey = nullableIntAdapter.fromJson(reader)
                }

                7 -> {
                    colorName = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    skuConfig = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sku",
                        "config_sku",
                        reader,
                    )
                }

                9 -> {
                    energyEfficiencyClass = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    energyLabelInfo =
                        nullableSearchEnergyLabelInfoResponseAdapter.fromJson(reader)
                }

                11 -> {
                    flags = listOfSearchArticleFlagAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "flags",
                        "flags",
                        reader,
                    )
                }

                12 -> {
                    itemGender = nullableSearchGenderAdapter.fromJson(reader)
                }

                13 -> {
                    media =
                        listOfSearchMediaItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "media",
                            "media",
                            reader,
                        )
                }

                14 -> {
                    modelSku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "modelSku",
                        "model_sku",
                        reader,
                    )
                }

                15 -> {
                    namePrefix = nullableStringAdapter.fromJson(reader)
                }

                16 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "originalPrice",
                        "price",
                        reader,
                    )
                }

                17 -> {
                    savings = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "savings",
                        "savings",
                        reader,
                    )
                }

                18 -> {
                    simples = listOfSearchSimpleResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "simples",
                        "simples",
                        reader,
                    )
                }

                19 -> {
                    specialPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "salePrice",
                        "special_price",
                        reader,
                    )
                }

                20 -> {
                    stockStatus = stockStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stockStatus",
                        "stock_status",
                        reader,
                    )
                }

                21 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                }

                else -> {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays, so extra fields in the response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace here lets a caller that reads an array of articles continue
        // at the next element.
        reader.endObject()
        val localCampaignId = campaignId
        val localSkuConfig = skuConfig
        val localFlags = flags
        val localMedia = media
        val localModelSku = modelSku
        val localPrice = price
        val localSavings = savings
        val localSimples = simples
        val localSpecialPrice = specialPrice
        val localStockStatus = stockStatus
        // Each required value is checked with ?: inside the constructor call, in argument order.
        // If several are missing, the first one is reported; for example, campaign_id is reported
        // before config_sku.
        return SearchArticleResponse(
            brandCode = brandCode,
            brandName = brandName,
            campaignStartDate = campaignStartDate,
            campaignEndDate = campaignEndDate,
            campaignId = localCampaignId ?: throw Util.missingProperty(
                "campaignId",
                "campaign_id",
                reader,
            ),
            colorFamilyKey = colorFamilyKey,
            colorKey = colorKey,
            colorName = colorName,
            sku = localSkuConfig ?: throw Util.missingProperty(
                "sku",
                "config_sku",
                reader,
            ),
            energyEfficiencyClass = energyEfficiencyClass,
            energyLabelInfo = energyLabelInfo,
            flags = localFlags ?: throw Util.missingProperty(
                "flags",
                "flags",
                reader,
            ),
            itemGender = itemGender,
            media = localMedia ?: throw Util.missingProperty(
                "media",
                "media",
                reader,
            ),
            modelSku = localModelSku ?: throw Util.missingProperty(
                "modelSku",
                "model_sku",
                reader,
            ),
            namePrefix = namePrefix,
            originalPrice = localPrice ?: throw Util.missingProperty(
                "originalPrice",
                "price",
                reader,
            ),
            savings = localSavings ?: throw Util.missingProperty(
                "savings",
                "savings",
                reader,
            ),
            simples = localSimples ?: throw Util.missingProperty(
                "simples",
                "simples",
                reader,
            ),
            salePrice = localSpecialPrice ?: throw Util.missingProperty(
                "salePrice",
                "special_price",
                reader,
            ),
            stockStatus = localStockStatus ?: throw Util.missingProperty(
                "stockStatus",
                "stock_status",
                reader,
            ),
            tag = tag,
        )
    }

    /**
     * Writes all 22 keys in the same order as the options table, each through the delegate that
     * fromJson uses for it, so the output can be read back by fromJson. Nullable properties are
     * passed to their adapters as null; whether the key then appears with null or is dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: SearchArticleResponse?,
    ) {
        // A null response is refused rather than written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("brand_code")
        nullableStringAdapter.toJson(writer, value_.brandCode)
        writer.name("brand_name")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("campaign_start_date")
        nullableStringAdapter.toJson(writer, value_.campaignStartDate)
        writer.name("campaign_end_date")
        nullableStringAdapter.toJson(writer, value_.campaignEndDate)
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.name("color_family_key")
        nullableIntAdapter.toJson(writer, value_.colorFamilyKey)
        writer.name("color_key")
        nullableIntAdapter.toJson(writer, value_.colorKey)
        writer.name("color_name")
        nullableStringAdapter.toJson(writer, value_.colorName)
        writer.name("config_sku")
        // The sku property goes out under config_sku, the same key fromJson reads it from.
        stringAdapter.toJson(writer, value_.sku)
        writer.name("energy_efficiency_class")
        nullableStringAdapter.toJson(writer, value_.energyEfficiencyClass)
        writer.name("energy_label_info")
        nullableSearchEnergyLabelInfoResponseAdapter.toJson(
            writer,
            value_.energyLabelInfo,
        )
        writer.name("flags")
        listOfSearchArticleFlagAdapter.toJson(writer, value_.flags)
        writer.name("gender")
        nullableSearchGenderAdapter.toJson(writer, value_.itemGender)
        writer.name("media")
        listOfSearchMediaItemResponseAdapter.toJson(writer, value_.media)
        writer.name("model_sku")
        stringAdapter.toJson(writer, value_.modelSku)
        writer.name("name_prefix")
        nullableStringAdapter.toJson(writer, value_.namePrefix)
        writer.name("price")
        // originalPrice is written as price and salePrice as special_price, which reverses the
        // mapping used in fromJson.
        intAdapter.toJson(writer, value_.originalPrice)
        writer.name("savings")
        intAdapter.toJson(writer, value_.savings)
        writer.name("simples")
        listOfSearchSimpleResponseAdapter.toJson(writer, value_.simples)
        writer.name("special_price")
        intAdapter.toJson(writer, value_.salePrice)
        writer.name("stock_status")
        stockStatusAdapter.toJson(writer, value_.stockStatus)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
