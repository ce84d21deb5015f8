/*
 * Builds ItemPrice from JSON and writes it back under grossRetailPrice, suggestedRetailPrice and
 * discountPercent. fromJson records in a bit mask which of the three keys it saw. If all three
 * were present, it calls the normal constructor. Otherwise it calls the Kotlin-generated defaults
 * constructor, so absent keys take ItemPrice's declared default values.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemPriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItemPrice>() {
    private val options: Options =
        Options.of("grossRetailPrice", "suggestedRetailPrice", "discountPercent")

    /**
     * Shared by both required Int fields; a JSON null read through it triggers unexpectedNull
     * below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "salePrice",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "discountPercentage",
        )

    /**
     * Caches the reflective constructor lookup after the first input with a missing key;
     * concurrent first calls may each look it up, and the last write wins.
     */
    @Volatile private var constructorRef: Constructor<ItemPrice>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ItemPrice)"

    override fun fromJson(reader: JsonReader): ItemPrice {
        var salePrice = 0
        var originalPrice = 0
        var discountPercentage: Int? = null
        // Starts with every bit set, and each key read clears its own bit: bit 0 for
        // grossRetailPrice, bit 1 for suggestedRetailPrice, bit 2 for discountPercent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    salePrice =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "salePrice",
                                "grossRetailPrice",
                                reader,
                            )
                    mask0 = mask0 and -2
                }

                1 -> {
                    originalPrice =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "originalPrice",
                                "suggestedRetailPrice",
                                reader,
                            )
                    mask0 = mask0 and -3
                }

                2 -> {
                    // An explicit null here also clears the bit, so the field is null by value
                    // rather than by default, with the same result.
                    discountPercentage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 2 cleared is -8, meaning all three keys were seen.
        return if (mask0 == -8) {
            ItemPrice(
                salePrice = salePrice,
                originalPrice = originalPrice,
                discountPercentage = discountPercentage,
            )
        } else {
            val localConstructor: Constructor<ItemPrice> =
                this.constructorRef ?: ItemPrice::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Set mask bits tell the constructor which arguments to replace with defaults.
            // Example: an object holding only grossRetailPrice: 5 gives mask -2, so originalPrice
            // becomes 0 and discountPercentage becomes null.
            localConstructor.newInstance(
                salePrice,
                originalPrice,
                discountPercentage,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ItemPrice?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("grossRetailPrice")
        intAdapter.toJson(writer, value.salePrice)
        writer.name("suggestedRetailPrice")
        intAdapter.toJson(writer, value.originalPrice)
        writer.name("discountPercent")
        nullableIntAdapter.toJson(writer, value.discountPercentage)
        writer.endObject()
    }
}
