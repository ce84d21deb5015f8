/*
 * Converts AddToCartRequestParams to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each name by index against options, collects the values in locals and builds
 * the object at the end. toJson writes every field in a fixed order through three delegate
 * adapters.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class AddToCartRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AddToCartRequestParams>() {
    /**
     * Indices 0 to 5 are the cases in fromJson. hiddenEventSecret is not listed, so on read it is
     * skipped as an unknown name and stays null.
     */
    private val options: Options = Options.of("simpleSku", "configSku", "campaignIdentifier", "quantity", "ignoreExceptionCodes", "recoTrackingString")

    /**
     * Also used for configSku, campaignIdentifier, recoTrackingString and hiddenEventSecret. The
     * last argument names the property for error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "simpleSku")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    private val nullableIntArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(), "ignoreExceptionCodes")

    override fun fromJson(reader: JsonReader): AddToCartRequestParams {
        var simpleSku: String? = null
        var configSku: String? = null
        var campaignIdentifier: String? = null
        // Nullable so that an absent quantity can be detected and defaulted to 1 when the object
        // is built.
        var quantity: Int? = null
        var ignoreExceptionCodes: IntArray? = null
        var recoTrackingParam: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> simpleSku = nullableStringAdapter.fromJson(reader)
                1 -> configSku = nullableStringAdapter.fromJson(reader)
                2 -> campaignIdentifier = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for quantity throws, while a missing key produces 1.
                3 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                4 -> ignoreExceptionCodes = nullableIntArrayAdapter.fromJson(reader)
                5 -> recoTrackingParam = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property not present in the JSON keeps its constructor default.
        return AddToCartRequestParams(
            simpleSku = simpleSku,
            configSku = configSku,
            campaignIdentifier = campaignIdentifier,
            quantity = quantity ?: 1,
            ignoreExceptionCodes = ignoreExceptionCodes,
            recoTrackingParam = recoTrackingParam
        )
    }

    /**
     * Writes all seven names in fixed order, with quantity always present.
     */
    override fun toJson(writer: JsonWriter, value_: AddToCartRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("simpleSku")
        nullableStringAdapter.toJson(writer, value_.simpleSku)
        writer.name("configSku")
        nullableStringAdapter.toJson(writer, value_.configSku)
        writer.name("campaignIdentifier")
        nullableStringAdapter.toJson(writer, value_.campaignIdentifier)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("ignoreExceptionCodes")
        nullableIntArrayAdapter.toJson(writer, value_.ignoreExceptionCodes)
        writer.name("recoTrackingString")
        nullableStringAdapter.toJson(writer, value_.recoTrackingParam)
        writer.name("hiddenEventSecret")
        nullableStringAdapter.toJson(writer, value_.hiddenEventSecret)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class
        // name and 1 for ")".
        return buildString(44) { append("GeneratedJsonAdapter(").append("AddToCartRequestParams").append(')') }
    }
}
