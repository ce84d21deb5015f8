/*
 * Converts the article JSON object to and from ArticleResponse with Moshi, using one child adapter
 * per property type, each resolved once when this adapter is built. fromJson walks the object key
 * by key and matches each name to an index in options. It reads the value and clears that index's
 * bit in one of two Int masks. Afterwards it calls the primary constructor when every defaulted
 * property was seen, or else a reflectively found default-argument constructor that receives the
 * masks. toJson writes all 38 properties back under the same JSON names. The order of names in
 * options, the when branches, the mask bits and the constructor parameters must stay aligned.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to look up child adapters during construction and does not keep
 * it, so every adapter below is fixed for the life of this object and comes from whatever
 * factories that Moshi instance had.
 */
public class ArticleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleResponse>() {
    /**
     * Position in this list is the contract for the rest of the class: selectName returns it, the
     * when in fromJson branches on it, and index n owns bit n of mask0 for 0 to 31, or bit n minus
     * 32 of mask1 for 32 to 37. For example, "brand" sits at 6, fills brandName and clears 0x40
     * from mask0. Inserting a name anywhere but the end shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "campaignIdentifier", "stockStatus", "description",
            "media", "categoryId", "brand", "brandCode", "sustainable", "nameColor", "colorKey",
            "nameShop", "nameCategoryTag", "price", "specialPrice", "similarPrices", "plusBenefit",
            "sustainabilityCertificate", "simples", "hasSimilar", "attributes", "filters", "gender",
            "images", "season", "reco_tracking_string", "delivery_promise", "sizechartUrl",
            "campaignEndDate", "hasTestMedia", "similars", "lowStock", "hasManufacturingAttributes",
            "product_highlights", "energy_efficiency_class", "energy_label_info",
            "manufacturer_details", "model_identifier")

    /**
     * Used for sku and campaignIdentifier, both non-null in ArticleResponse; a null result is
     * turned into unexpectedNull by the calling branch rather than here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "sku")

    private val nullableStockStatusAdapter: JsonAdapter<StockStatus?> =
            moshi.adapter<StockStatus?>(StockStatus::class.java, emptySet(), "stockStatus")

    /**
     * Builds the type List<Description> from MutableList, which maps to java.util.List; the
     * property is non-null, so fromJson rejects a JSON null for it.
     */
    private val listOfDescriptionAdapter: JsonAdapter<List<Description>> =
            moshi.adapter<List<Description>>(Types.newParameterizedType(MutableList::class.java,
                    Description::class.java), emptySet(), "description")

    private val nullableListOfArticleMediaAdapter: JsonAdapter<List<ArticleMedia>?> =
            moshi.adapter<List<ArticleMedia>?>(Types.newParameterizedType(MutableList::class.java,
                    ArticleMedia::class.java), emptySet(), "media")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "categoryId")

    /**
     * javaObjectType asks for the boxed Boolean, which can hold a JSON null, while booleanAdapter
     * below asks for the primitive and serves flags that must not be null; nullableIntAdapter uses
     * the boxed Int for the same reason.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSustainable")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "colorKey")

    private val nullableArticlePlusBenefitResponseAdapter:
            JsonAdapter<ArticlePlusBenefitResponse?> =
            moshi.adapter<ArticlePlusBenefitResponse?>(ArticlePlusBenefitResponse::class.java,
                    emptySet(), "plusBenefit")

    private val nullableListOfSustainabilityCertificateResponseAdapter:
            JsonAdapter<List<SustainabilityCertificateResponse>?> =
            moshi.adapter<List<SustainabilityCertificateResponse>?>(Types.newParameterizedType(MutableList::class.java,
                    SustainabilityCertificateResponse::class.java), emptySet(),
                    "sustainabilityCertificates")

    private val nullableListOfArticleSimpleResponseAdapter: JsonAdapter<List<ArticleSimpleResponse>?> =
            moshi.adapter<List<ArticleSimpleResponse>?>(Types.newParameterizedType(MutableList::class.java,
                    ArticleSimpleResponse::class.java), emptySet(), "simples")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hasSimilar")

    private val nullableArticleAttributesAdapter: JsonAdapter<ArticleAttributes?> =
            moshi.adapter<ArticleAttributes?>(ArticleAttributes::class.java, emptySet(),
                    "attributes")

    /**
     * Both the list and its elements may be null, so a filters array with null entries is kept as
     * it is.
     */
    private val nullableListOfNullableArticleSuggestedFilterAdapter:
            JsonAdapter<List<ArticleSuggestedFilter?>?> =
            moshi.adapter<List<ArticleSuggestedFilter?>?>(Types.newParameterizedType(MutableList::class.java,
                    ArticleSuggestedFilter::class.java), emptySet(), "filters")

    /**
     * Shared by gender and images, which accept a JSON null; listOfStringAdapter has the same
     * element type but backs product_highlights, where null is rejected.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java,
                    String::class.java), emptySet(), "genderList")

    private val nullableArticleSimpleDeliveryPromiseResponseAdapter:
            JsonAdapter<ArticleSimpleDeliveryPromiseResponse?> =
            moshi.adapter<ArticleSimpleDeliveryPromiseResponse?>(ArticleSimpleDeliveryPromiseResponse::class.java,
                    emptySet(), "articleSimpleDeliveryPromise")

    private val nullableListOfSimilarArticleAdapter: JsonAdapter<List<SimilarArticle>?> =
            moshi.adapter<List<SimilarArticle>?>(Types.newParameterizedType(MutableList::class.java,
                    SimilarArticle::class.java), emptySet(), "similars")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java,
                    String::class.java), emptySet(), "productHighlights")

    private val nullableEnergyLabelInfoResponseAdapter: JsonAdapter<EnergyLabelInfoResponse?> =
            moshi.adapter<EnergyLabelInfoResponse?>(EnergyLabelInfoResponse::class.java,
                    emptySet(), "energyLabelInfo")

    private val nullableManufacturerDetailsResponseAdapter:
            JsonAdapter<ManufacturerDetailsResponse?> =
            moshi.adapter<ManufacturerDetailsResponse?>(ManufacturerDetailsResponse::class.java,
                    emptySet(), "manufacturerDetails")

    /**
     * Caches the default-argument constructor after its first reflective lookup. Volatile makes a
     * stored value visible to other threads; two threads parsing at once may both look it up, and
     * the later write replaces the earlier one with the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleResponse>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(ArticleResponse)"

    /**
     * Reads one JSON object into an ArticleResponse. Unknown keys are dropped, and a repeated key
     * overwrites the earlier value. sku and campaignIdentifier must be present and non-null. An
     * explicit null for description, hasSimilar, hasTestMedia, lowStock,
     * hasManufacturingAttributes or product_highlights throws; every other property may be null or
     * absent.
     */
    public override fun fromJson(reader: JsonReader): ArticleResponse {
        // Every local starts as "not seen"; for sku and campaignId that null is what the
        // missingProperty checks after the loop detect, since neither has a mask bit.
        var sku: String? = null
        var campaignId: String? = null
        var stockStatus: StockStatus? = null
        var description: List<Description>? = null
        var media: List<ArticleMedia>? = null
        var categoryId: String? = null
        var brandName: String? = null
        var brandCode: String? = null
        var isSustainable: Boolean? = null
        var colorName: String? = null
        var colorKey: Int? = null
        var shopName: String? = null
        var categoryTagName: String? = null
        var originalPrice: Int? = null
        var salePrice: Int? = null
        var similarPrices: Boolean? = null
        var plusBenefit: ArticlePlusBenefitResponse? = null
        var sustainabilityCertificates: List<SustainabilityCertificateResponse>? = null
        var simples: List<ArticleSimpleResponse>? = null
        // Starts as false, not null: the reflective path passes it to a primitive boolean
        // parameter, where a null could not be unboxed. When the key is absent, its bit stays set
        // and the constructor uses the declared default instead of this false. hasTestMedia,
        // isLowStock and hasManufacturingAttributes follow the same rule.
        var hasSimilar: Boolean? = false
        var attributes: ArticleAttributes? = null
        var filters: List<ArticleSuggestedFilter?>? = null
        var genderList: List<String>? = null
        var images: List<String>? = null
        var season: String? = null
        var recoTrackingParam: String? = null
        var articleSimpleDeliveryPromise: ArticleSimpleDeliveryPromiseResponse? = null
        var sizeChartRelativeUrl: String? = null
        var campaignEndDate: String? = null
        var hasTestMedia: Boolean? = false
        var similars: List<SimilarArticle>? = null
        var isLowStock: Boolean? = false
        var hasManufacturingAttributes: Boolean? = false
        var productHighlights: List<String>? = null
        var energyEfficiencyClass: String? = null
        var energyLabelInfo: EnergyLabelInfoResponse? = null
        var manufacturerDetails: ManufacturerDetailsResponse? = null
        var modelIdentifier: String? = null
        // -1 sets all 32 bits, meaning "use the default" for every parameter, and each branch that
        // reads a defaulted property clears its bit. mask0 covers indices 0 to 31 and mask1
        // indices 32 to 37, matching one Int per 32 constructor parameters.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the prepared names and returns its index, or
            // -1 when it is not one of them.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its whole value must be consumed, or the next selectName
                    // would land inside the skipped value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sku = this.stringAdapter.fromJson(reader)
                    // A present null fails at once, while an absent sku is only detected after the
                    // loop. Neither case touches a mask, so sku never takes a default.
                    if (sku == null) {
                        throw unexpectedNull("sku", "sku", reader)
                    }
                }

                1 -> {
                    campaignId = this.stringAdapter.fromJson(reader)
                    if (campaignId == null) {
                        throw unexpectedNull("campaignId", "campaignIdentifier", reader)
                    }
                }

                2 -> {
                    stockStatus = this.nullableStockStatusAdapter.fromJson(reader)
                    // 0xfffffffb is all ones except bit 2, so and-ing it clears exactly the bit of
                    // index 2; each later branch uses the mask whose single zero sits at its own
                    // index.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    description = this.listOfDescriptionAdapter.fromJson(reader)
                    if (description == null) {
                        throw unexpectedNull("description", "description", reader)
                    }
                    // Reached only when description is non-null, so a cleared bit 3 guarantees
                    // that description!! holds on the fast path; an absent description keeps bit 3
                    // and takes its default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    media = this.nullableListOfArticleMediaAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null reaches the constructor as null instead of being replaced by the
                    // default; only a missing key selects the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    categoryId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    brandName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    brandCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    isSustainable = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    colorName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    colorKey = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    shopName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    categoryTagName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    originalPrice = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    salePrice = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    similarPrices = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    plusBenefit = this.nullableArticlePlusBenefitResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    sustainabilityCertificates =
                            this.nullableListOfSustainabilityCertificateResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    simples = this.nullableListOfArticleSimpleResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    hasSimilar = this.booleanAdapter.fromJson(reader)
                    // Checking for null before clearing bit 19 means a cleared bit implies a real
                    // value, which is what hasSimilar!! on the fast path relies on.
                    if (hasSimilar == null) {
                        throw unexpectedNull("hasSimilar", "hasSimilar", reader)
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    attributes = this.nullableArticleAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    filters =
                            this.nullableListOfNullableArticleSuggestedFilterAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    genderList = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    images = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    season = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    recoTrackingParam = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    articleSimpleDeliveryPromise =
                            this.nullableArticleSimpleDeliveryPromiseResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    sizeChartRelativeUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    campaignEndDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    hasTestMedia = this.booleanAdapter.fromJson(reader)
                    if (hasTestMedia == null) {
                        throw unexpectedNull("hasTestMedia", "hasTestMedia", reader)
                    }
                    mask0 = mask0 and 0xdfffffff.toInt()
                }

                30 -> {
                    similars = this.nullableListOfSimilarArticleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }

                31 -> {
                    isLowStock = this.booleanAdapter.fromJson(reader)
                    if (isLowStock == null) {
                        throw unexpectedNull("isLowStock", "lowStock", reader)
                    }
                    // Index 31 is the sign bit: 0x7fffffff already fits in an Int, so unlike the
                    // other masks it needs no toInt().
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    hasManufacturingAttributes = this.booleanAdapter.fromJson(reader)
                    if (hasManufacturingAttributes == null) {
                        throw unexpectedNull("hasManufacturingAttributes",
                                "hasManufacturingAttributes", reader)
                    }
                    // From index 32 the bits move to mask1 at position index minus 32, so 32
                    // clears bit 0 here, and modelIdentifier at 37 clears bit 5 with 0xffffffdf.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }

                33 -> {
                    productHighlights = this.listOfStringAdapter.fromJson(reader)
                    // product_highlights is non-null in the model: a JSON null throws, and an
                    // absent key leaves bit 1 of mask1 set so the default applies.
                    if (productHighlights == null) {
                        throw unexpectedNull("productHighlights", "product_highlights", reader)
                    }
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                34 -> {
                    energyEfficiencyClass = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                35 -> {
                    energyLabelInfo =
                            this.nullableEnergyLabelInfoResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }

                36 -> {
                    manufacturerDetails =
                            this.nullableManufacturerDetailsResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }

                37 -> {
                    modelIdentifier = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
            }
        }
        // Consumes the closing brace, which works only because every value above was either read
        // or skipped.
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask0 == 0x00000003 && mask1 == 0xffffffc0.toInt()) {
            // This branch runs only when mask0 equals 3 and mask1 equals 0xffffffc0. A mask0 of 3
            // means bits 0 and 1, which no branch clears, are the only bits left. A mask1 of
            // 0xffffffc0 means bits 0 to 5 are cleared while the unused upper bits stay set. sku
            // and campaignId still need these checks because they own no bit.
            if (sku == null) throw missingProperty("sku", "sku", reader)
            if (campaignId == null) throw missingProperty("campaignId", "campaignIdentifier", reader)
            // Each !! holds because its bit is cleared only after a non-null check, and the fast
            // path requires all of those bits cleared.
            return ArticleResponse(sku, campaignId, stockStatus, description!!, media, categoryId,
                    brandName, brandCode, isSustainable, colorName, colorKey, shopName,
                    categoryTagName, originalPrice, salePrice, similarPrices, plusBenefit,
                    sustainabilityCertificates, simples, hasSimilar!!, attributes, filters,
                    genderList, images, season, recoTrackingParam, articleSimpleDeliveryPromise,
                    sizeChartRelativeUrl, campaignEndDate, hasTestMedia!!, similars, isLowStock!!,
                    hasManufacturingAttributes!!, productHighlights!!, energyEfficiencyClass,
                    energyLabelInfo, manufacturerDetails, modelIdentifier
            )
        } else {
            // Otherwise it fetches the constructor Kotlin provides for default arguments: the 38
            // property types in declaration order, then one Int mask per 32 parameters, then the
            // marker type. The listed classes must match the parameter types exactly, primitive or
            // boxed, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<ArticleResponse>? =
                    this.constructorRef ?: ArticleResponse::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            StockStatus::class.java,
                            List::class.java,
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            ArticlePlusBenefitResponse::class.java,
                            List::class.java,
                            List::class.java,
                            Boolean::class.javaPrimitiveType,
                            ArticleAttributes::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            ArticleSimpleDeliveryPromiseResponse::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            List::class.java,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java,
                            EnergyLabelInfoResponse::class.java,
                            ManufacturerDetailsResponse::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        // Stored so the reflective lookup happens once per adapter instance,
                        // rather than on every parse that misses a property.
                        this.constructorRef = it
                    }
            // Each set bit tells the constructor to ignore the passed value and use the declared
            // default. For example, an object with only sku, campaignIdentifier and description
            // gives mask0 = 0xfffffff7 and mask1 = -1, so every other property takes its default.
            // The trailing null fills the marker parameter.
            return localConstructor!!.newInstance(
                    sku ?: throw missingProperty("sku", "sku", reader),
                    campaignId ?: throw missingProperty("campaignId", "campaignIdentifier", reader),
                    stockStatus,
                    description,
                    media,
                    categoryId,
                    brandName,
                    brandCode,
                    isSustainable,
                    colorName,
                    colorKey,
                    shopName,
                    categoryTagName,
                    originalPrice,
                    salePrice,
                    similarPrices,
                    plusBenefit,
                    sustainabilityCertificates,
                    simples,
                    hasSimilar,
                    attributes,
                    filters,
                    genderList,
                    images,
                    season,
                    recoTrackingParam,
                    articleSimpleDeliveryPromise,
                    sizeChartRelativeUrl,
                    campaignEndDate,
                    hasTestMedia,
                    similars,
                    isLowStock,
                    hasManufacturingAttributes,
                    productHighlights,
                    energyEfficiencyClass,
                    energyLabelInfo,
                    manufacturerDetails,
                    modelIdentifier,
                    mask0,
                    mask1,
                    null
            )
        }
    }

    /**
     * Writes each of the 38 properties under its JSON name in the same order as options. Null
     * values go to the nullable adapters, and whether they appear as JSON null depends on the
     * writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: ArticleResponse?) {
        // A null top-level value is refused; callers that need null wrap this adapter with
        // nullSafe(), which handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        this.stringAdapter.toJson(writer, value_.sku)
        // Here and in several places below, the JSON name differs from the property name. These
        // strings must match the entries in options, or fromJson would not recognise this method's
        // output.
        writer.name("campaignIdentifier")
        this.stringAdapter.toJson(writer, value_.campaignId)
        writer.name("stockStatus")
        this.nullableStockStatusAdapter.toJson(writer, value_.stockStatus)
        writer.name("description")
        this.listOfDescriptionAdapter.toJson(writer, value_.description)
        writer.name("media")
        this.nullableListOfArticleMediaAdapter.toJson(writer, value_.media)
        writer.name("categoryId")
        this.nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("brand")
        this.nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("brandCode")
        this.nullableStringAdapter.toJson(writer, value_.brandCode)
        writer.name("sustainable")
        this.nullableBooleanAdapter.toJson(writer, value_.isSustainable)
        writer.name("nameColor")
        this.nullableStringAdapter.toJson(writer, value_.colorName)
        writer.name("colorKey")
        this.nullableIntAdapter.toJson(writer, value_.colorKey)
        writer.name("nameShop")
        this.nullableStringAdapter.toJson(writer, value_.shopName)
        writer.name("nameCategoryTag")
        this.nullableStringAdapter.toJson(writer, value_.categoryTagName)
        // price holds originalPrice and specialPrice holds salePrice, both Int values passed
        // through unchanged.
        writer.name("price")
        this.nullableIntAdapter.toJson(writer, value_.originalPrice)
        writer.name("specialPrice")
        this.nullableIntAdapter.toJson(writer, value_.salePrice)
        writer.name("similarPrices")
        this.nullableBooleanAdapter.toJson(writer, value_.similarPrices)
        writer.name("plusBenefit")
        this.nullableArticlePlusBenefitResponseAdapter.toJson(writer, value_.plusBenefit)
        // The JSON name is singular, but the value is the whole list of certificates.
        writer.name("sustainabilityCertificate")
        this.nullableListOfSustainabilityCertificateResponseAdapter.toJson(writer,
                value_.sustainabilityCertificates)
        writer.name("simples")
        this.nullableListOfArticleSimpleResponseAdapter.toJson(writer, value_.simples)
        writer.name("hasSimilar")
        this.booleanAdapter.toJson(writer, value_.hasSimilar)
        writer.name("attributes")
        this.nullableArticleAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("filters")
        this.nullableListOfNullableArticleSuggestedFilterAdapter.toJson(writer, value_.filters)
        writer.name("gender")
        this.nullableListOfStringAdapter.toJson(writer, value_.genderList)
        writer.name("images")
        this.nullableListOfStringAdapter.toJson(writer, value_.images)
        writer.name("season")
        this.nullableStringAdapter.toJson(writer, value_.season)
        writer.name("reco_tracking_string")
        this.nullableStringAdapter.toJson(writer, value_.recoTrackingParam)
        // This nested object is written by the adapter for ArticleSimpleDeliveryPromiseResponse,
        // which maps its own snake_case keys.
        writer.name("delivery_promise")
        this.nullableArticleSimpleDeliveryPromiseResponseAdapter.toJson(writer,
                value_.articleSimpleDeliveryPromise)
        writer.name("sizechartUrl")
        this.nullableStringAdapter.toJson(writer, value_.sizeChartRelativeUrl)
        writer.name("campaignEndDate")
        this.nullableStringAdapter.toJson(writer, value_.campaignEndDate)
        writer.name("hasTestMedia")
        this.booleanAdapter.toJson(writer, value_.hasTestMedia)
        writer.name("similars")
        this.nullableListOfSimilarArticleAdapter.toJson(writer, value_.similars)
        writer.name("lowStock")
        // isLowStock goes out under lowStock. It and the other non-null flags (hasSimilar,
        // hasTestMedia, hasManufacturingAttributes) use the primitive booleanAdapter.
        this.booleanAdapter.toJson(writer, value_.isLowStock)
        writer.name("hasManufacturingAttributes")
        this.booleanAdapter.toJson(writer, value_.hasManufacturingAttributes)
        writer.name("product_highlights")
        this.listOfStringAdapter.toJson(writer, value_.productHighlights)
        writer.name("energy_efficiency_class")
        this.nullableStringAdapter.toJson(writer, value_.energyEfficiencyClass)
        writer.name("energy_label_info")
        this.nullableEnergyLabelInfoResponseAdapter.toJson(writer, value_.energyLabelInfo)
        writer.name("manufacturer_details")
        this.nullableManufacturerDetailsResponseAdapter.toJson(writer, value_.manufacturerDetails)
        writer.name("model_identifier")
        this.nullableStringAdapter.toJson(writer, value_.modelIdentifier)
        // Closes the object opened above; every name written must have been followed by exactly
        // one value.
        writer.endObject()
    }
}
