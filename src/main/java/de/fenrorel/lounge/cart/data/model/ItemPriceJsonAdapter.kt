/*
 * Reads and writes ItemPrice as JSON with Moshi, mapping grossRetailPrice, suggestedRetailPrice
 * and discountPercent onto salePrice, originalPrice and discountPercentage. fromJson clears one
 * mask bit for each key it reads. It calls the primary constructor when all three keys appeared.
 * Otherwise it uses the cached defaults constructor, so absent fields take their defaults. toJson
 * writes all three back under the JSON names.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ItemPriceJsonAdapter(moshi: Moshi) : JsonAdapter<ItemPrice>() {
    @Volatile
    private var constructorRef: Constructor<ItemPrice>? = null

    /**
     * Each name's index here is what selectName returns, so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("grossRetailPrice",
            "suggestedRetailPrice",
            "discountPercent"
    )

    /**
     * Serves both salePrice and originalPrice; a JSON null for either is an error, not a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "salePrice")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "discountPercentage")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ItemPrice)"
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ItemPrice {
        // Placeholders of 0 let non-null ints reach the defaults constructor; the mask, not these
        // values, decides whether a default is used.
        var salePrice: Int? = 0
        var originalPrice: Int? = 0
        var discountPercentage: Int? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    salePrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salePrice",
                            "grossRetailPrice", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    originalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice",
                            "suggestedRetailPrice", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    discountPercentage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were present. Example: JSON
        // holding only grossRetailPrice leaves mask at -2, and the else branch then gives
        // originalPrice 0 and discountPercentage null.
        if (mask == -8) {
            return ItemPrice(
                    salePrice = salePrice!!,
                    originalPrice = originalPrice!!,
                    discountPercentage = discountPercentage
            )
        } else {
            // Looked up once and then cached; its parameters are the three properties, the mask
            // and a marker, and Kotlin applies the default for each bit still set.
            val constructorRef: Constructor<ItemPrice> = this.constructorRef
                    ?: ItemPrice::class.java.getDeclaredConstructor(
                            Int::class.java,
                            Int::class.java,
                            Int::class.javaObjectType,
                            Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            return constructorRef.newInstance(salePrice, originalPrice, discountPercentage, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ItemPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("grossRetailPrice")
        this.intAdapter.toJson(writer, value_.salePrice)
        writer.name("suggestedRetailPrice")
        this.intAdapter.toJson(writer, value_.originalPrice)
        writer.name("discountPercent")
        this.nullableIntAdapter.toJson(writer, value_.discountPercentage)
        writer.endObject()
    }
}
