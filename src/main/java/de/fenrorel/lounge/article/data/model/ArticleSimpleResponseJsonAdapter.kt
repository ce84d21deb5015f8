/*
 * Reads and writes ArticleSimpleResponse as JSON for Moshi. fromJson collects every known key into
 * local variables and fails as soon as sku, price or specialPrice is null. It also records in a
 * bitmask which optional keys appeared. When all seven optional keys were seen, it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection and passes the mask, so absent parameters take their declared defaults. That
 * constructor is looked up once and cached in a volatile field shared by all calls. toJson writes
 * all ten keys in the order of the read options.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleSimpleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleSimpleResponse>() {

    /**
     * Cached reflective constructor. Volatile makes one thread's write visible to the others. Two
     * threads racing on the first lookup may each perform it, and both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleSimpleResponse>? = null

    /**
     * selectName returns an index into this list, and the when branches in fromJson depend on that
     * position: 0 is sku and 9 is gtin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "price", "specialPrice", "filterName", "filterValue", "stockStatus", "supplier_size", "supplier_size_country", "delivery_promise", "gtin")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")
    /**
     * Non-null Int adapter shared by price and specialPrice. fromJson turns a null result from it
     * into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "originalPrice")
    /**
     * Shared by filterName, filterValue, supplier_size, supplier_size_country and gtin.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "filterName")
    private val nullableStockStatusAdapter: JsonAdapter<StockStatus?> = moshi.adapter(StockStatus::class.java, emptySet(), "stockStatus")
    private val nullableArticleSimpleDeliveryPromiseResponseAdapter: JsonAdapter<ArticleSimpleDeliveryPromiseResponse?> = moshi.adapter(ArticleSimpleDeliveryPromiseResponse::class.java, emptySet(), "articleSimpleDeliveryPromise")

    override fun fromJson(reader: JsonReader): ArticleSimpleResponse {
        reader.beginObject()
        // One bit per optional constructor parameter, cleared once its property has been read
        var mask = -1
        // sku, originalPrice and salePrice use nullable locals only to detect that a key is
        // absent. They have no default, so their mask bits 0 to 2 are never cleared.
        var sku: String? = null
        var originalPrice: Int? = null
        var salePrice: Int? = null
        var filterName: String? = null
        var filterValue: String? = null
        var stockStatus: StockStatus? = null
        var supplierSize: String? = null
        var supplierSizeCountry: String? = null
        var articleSimpleDeliveryPromise: ArticleSimpleDeliveryPromiseResponse? = null
        var globalTradeNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A required key that is present but null throws at once through unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                1 -> originalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice", "price", reader)
                2 -> salePrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salePrice", "specialPrice", reader)
                3 -> {
                    filterName = nullableStringAdapter.fromJson(reader)
                    // Bit positions follow constructor parameter order. filterName is parameter 3,
                    // so its bit is 0x8, and gtin is parameter 9, so its bit is 0x200.
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    filterValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    stockStatus = nullableStockStatusAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    supplierSize = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    supplierSizeCountry = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    articleSimpleDeliveryPromise = nullableArticleSimpleDeliveryPromiseResponseAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    globalTradeNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask == -1017) {
            // A missing required key throws missingProperty here, after the whole object has been
            // consumed.
            return ArticleSimpleResponse(
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice", "price", reader),
                salePrice = salePrice ?: throw Util.missingProperty("salePrice", "specialPrice", reader),
                filterName = filterName,
                filterValue = filterValue,
                stockStatus = stockStatus,
                supplierSize = supplierSize,
                supplierSizeCountry = supplierSizeCountry,
                articleSimpleDeliveryPromise = articleSimpleDeliveryPromise,
                globalTradeNumber = globalTradeNumber
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<ArticleSimpleResponse> = this.constructorRef
            ?: ArticleSimpleResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                StockStatus::class.java,
                String::class.java,
                String::class.java,
                ArticleSimpleDeliveryPromiseResponse::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the synthetic constructor's signature. The ten properties come
        // first, then the mask, where a set bit tells Kotlin to use that parameter's default, then
        // null for the DefaultConstructorMarker slot. Required properties are checked again here
        // because this path also runs when only optional keys were missing.
        return localConstructor.newInstance(
            sku ?: throw Util.missingProperty("sku", "sku", reader),
            originalPrice ?: throw Util.missingProperty("originalPrice", "price", reader),
            salePrice ?: throw Util.missingProperty("salePrice", "specialPrice", reader),
            filterName,
            filterValue,
            stockStatus,
            supplierSize,
            supplierSizeCountry,
            articleSimpleDeliveryPromise,
            globalTradeNumber,
            mask,
            null
        )
    }

    /**
     * Writes every key unconditionally. Nullable values go through their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleSimpleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("price")
        intAdapter.toJson(writer, value_.originalPrice)
        writer.name("specialPrice")
        intAdapter.toJson(writer, value_.salePrice)
        writer.name("filterName")
        // title returns filterName and description returns filterValue, so these values round-trip
        // to the same keys that fromJson reads.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("filterValue")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("stockStatus")
        nullableStockStatusAdapter.toJson(writer, value_.stockStatus)
        writer.name("supplier_size")
        nullableStringAdapter.toJson(writer, value_.supplierSize)
        writer.name("supplier_size_country")
        nullableStringAdapter.toJson(writer, value_.supplierSizeCountry)
        writer.name("delivery_promise")
        nullableArticleSimpleDeliveryPromiseResponseAdapter.toJson(writer, value_.articleSimpleDeliveryPromise)
        writer.name("gtin")
        nullableStringAdapter.toJson(writer, value_.globalTradeNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is 21 prefix characters, plus 21 for the type name, plus 1 for the closing
        // parenthesis.
        val capacity = 43
        val stringBuilder = StringBuilder(capacity)
        stringBuilder.append("GeneratedJsonAdapter(").append("ArticleSimpleResponse").append(')')
        return stringBuilder.toString()
    }

}
