/*
 * Converts SearchSimpleResponse to and from JSON, using Moshi's bitmask scheme for the one
 * parameter that has a default, filterName. fromJson first collects every key into nullable locals
 * and records in mask whether size_type was seen. It then builds the object through either the
 * plain constructor or a cached reflective one that applies the default. price, savings,
 * simple_sku, special_price and stock_status are required: a null value or an absent key throws an
 * error naming both the Kotlin property and the JSON key. toJson writes all seven keys, taking
 * size_type from title.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import de.fenrorel.lounge.article.data.model.StockStatus
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SearchSimpleResponse]
 * */
class SearchSimpleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSimpleResponse>() {

    /**
     * Volatile so a constructor found by one thread is seen by others; two threads may each look
     * it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<SearchSimpleResponse>? = null

    /**
     * Positions 0 to 6 here match the when branches in fromJson and, for size_type, the bit
     * cleared in mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "price",
        "savings",
        "size",
        "simple_sku",
        "special_price",
        "stock_status",
        "size_type"
    )

    /**
     * One primitive int adapter is shared by price, savings and special_price.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "originalPrice")
    /**
     * Shared by size and size_type, both of which accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "size")
    /**
     * The non-null String adapter for simple_sku; a null result triggers the unexpectedNull error
     * below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sku")
    private val stockStatusAdapter: JsonAdapter<StockStatus> =
        moshi.adapter(StockStatus::class.java, emptySet(), "stockStatus")


    /**
     * The capacity of 42 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(SearchSimpleResponse)")
    }

    /**
     * Values are gathered first and the constructor runs only after endObject, so key order in the
     * JSON does not matter.
     */
    override fun fromJson(reader: JsonReader): SearchSimpleResponse {
        // All bits set means every defaulted parameter is still unsupplied; bit 6 stands for
        // filterName, the seventh constructor parameter.
        var mask = -1
        var originalPrice: Int? = null
        var savings: Int? = null
        var size: String? = null
        var sku: String? = null
        var salePrice: Int? = null
        var stockStatus: StockStatus? = null
        var filterName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here throws unexpectedNull; an absent key is caught
                    // later by missingProperty.
                    originalPrice =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "originalPrice",
                                "price",
                                reader
                            )
                }

                1 -> {
                    savings =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "savings",
                                "savings",
                                reader
                            )
                }

                // size has no default, so an absent or null size simply stays null.
                2 -> {
                    size = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    sku =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sku",
                                "simple_sku",
                                reader
                            )
                }

                4 -> {
                    salePrice =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "salePrice",
                                "special_price",
                                reader
                            )
                }

                5 -> {
                    stockStatus =
                        stockStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "stockStatus",
                                "stock_status",
                                reader
                            )
                }

                // 0xffffffbf is -1 with bit 0x40 (bit 6) cleared, so after this line mask equals
                // exactly 0xffffffbf. An explicit null size_type still counts as supplied.
                6 -> {
                    filterName = nullableStringAdapter.fromJson(reader)
                    // Clear the bit of the defaulted filterName parameter
                    mask = mask and 0xffffffbf.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, including nested
                    // structures.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when size_type was present, mask is -1 and 0xffffffbf = 0xffffffbf, so this
        // branch runs. When it was absent, mask stays -1 and the reflective path below runs.
        if (mask == 0xffffffbf.toInt()) {
            // Every defaulted parameter was read, so the constructor can be called directly
            return SearchSimpleResponse(
                originalPrice = originalPrice
                    ?: throw Util.missingProperty(
                        "originalPrice",
                        "price",
                        reader
                    ),
                savings = savings
                    ?: throw Util.missingProperty("savings", "savings", reader),
                size = size,
                sku = sku
                    ?: throw Util.missingProperty("sku", "simple_sku", reader),
                salePrice = salePrice
                    ?: throw Util.missingProperty(
                        "salePrice",
                        "special_price",
                        reader
                    ),
                stockStatus = stockStatus
                    ?: throw Util.missingProperty(
                        "stockStatus",
                        "stock_status",
                        reader
                    ),
                filterName = filterName
            )
        }
        // Otherwise the synthetic constructor applies the defaults
        val localConstructor: Constructor<SearchSimpleResponse> = this.constructorRef
            ?: SearchSimpleResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                StockStatus::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The synthetic constructor takes the seven values plus mask and a marker. The constructor
        // is found by reflection from the seven parameter types, an Int and
        // DEFAULT_CONSTRUCTOR_MARKER, and is stored in constructorRef on first use. Because bit 6
        // is still set in mask, it substitutes the declared default null for filterName instead of
        // the null passed here.
        return localConstructor.newInstance(
            originalPrice
                ?: throw Util.missingProperty(
                    "originalPrice",
                    "price",
                    reader
                ),
            savings
                ?: throw Util.missingProperty("savings", "savings", reader),
            size,
            sku
                ?: throw Util.missingProperty("sku", "simple_sku", reader),
            salePrice
                ?: throw Util.missingProperty(
                    "salePrice",
                    "special_price",
                    reader
                ),
            stockStatus
                ?: throw Util.missingProperty(
                    "stockStatus",
                    "stock_status",
                    reader
                ),
            filterName,
            mask,
            null
        )
    }

    /**
     * Writes all seven keys in the order of the options table.
     */
    override fun toJson(writer: JsonWriter, value_: SearchSimpleResponse?) {
        // A null response is rejected; wrap with nullSafe to write null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("price")
        intAdapter.toJson(writer, value_.originalPrice)
        writer.name("savings")
        intAdapter.toJson(writer, value_.savings)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("simple_sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("special_price")
        intAdapter.toJson(writer, value_.salePrice)
        writer.name("stock_status")
        stockStatusAdapter.toJson(writer, value_.stockStatus)
        writer.name("size_type")
        // filterName is private, so size_type is written from title, whose getter returns
        // filterName.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
