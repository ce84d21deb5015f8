/*
 * Reads and writes SimpleStockResponse with simpleSku, quantity and stockStatus under their Kotlin
 * names. fromJson clears one mask bit per key read and uses the primary constructor when all three
 * were present. Otherwise it passes the mask to the Kotlin defaults constructor, looked up by
 * reflection once and cached in constructorRef.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.article.data.model.StockStatus
import java.lang.reflect.Constructor

class SimpleStockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleStockResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("simpleSku", "quantity", "stockStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "simpleSku")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")
    private val nullableStockStatusAdapter: JsonAdapter<StockStatus?> =
        moshi.adapter(StockStatus::class.java, emptySet(), "stockStatus")

    override fun toString() = buildString(41) { append("GeneratedJsonAdapter(SimpleStockResponse)") }

    @Volatile
    private var constructorRef: Constructor<SimpleStockResponse>? = null
    override fun fromJson(reader: JsonReader): SimpleStockResponse {
        // Placeholder only: when the quantity key is absent its mask bit stays set and the
        // defaults constructor substitutes the declared default instead.
        var quantity = 0
        var i = -1
        reader.beginObject()
        var simpleSku: String? = null
        var stockStatus: StockStatus? = null
        while (reader.hasNext()) {
            @Suppress("NestedBlockDepth")
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    simpleSku = nullableStringAdapter.fromJson(reader)
                    // -2 is ~1, clearing bit 0; likewise -3 clears bit 1 and -5 clears bit 2.
                    i = i and -2
                }
                1 -> {
                    // quantity is a non-null Int, so an explicit JSON null fails with
                    // unexpectedNull rather than falling back to 0.
                    quantity = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    i = i and -3
                }
                2 -> {
                    stockStatus = nullableStockStatusAdapter.fromJson(reader)
                    i = i and -5
                }
            }
        }
        reader.endObject()
        // -8 means all three bits were cleared. Example: a body holding only quantity 3 leaves i =
        // -3, so simpleSku and stockStatus take their defaults through reflection.
        return if (i == -8) {
            SimpleStockResponse(
                simpleSku = simpleSku,
                quantity = quantity,
                stockStatus = stockStatus
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<SimpleStockResponse>? = constructorRef
            if (localConstructor == null) {
                // Int::class.java is the primitive int class, matching both the quantity parameter
                // and the mask parameter.
                localConstructor = SimpleStockResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.java,
                    StockStatus::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // The final null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(simpleSku, quantity, stockStatus, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SimpleStockResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("simpleSku")
        nullableStringAdapter.toJson(writer, value_.simpleSku)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("stockStatus")
        nullableStockStatusAdapter.toJson(writer, value_.stockStatus)
        writer.endObject()
    }
}
