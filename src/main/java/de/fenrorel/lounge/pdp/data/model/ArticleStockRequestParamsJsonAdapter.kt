/*
 * Reads and writes ArticleStockRequestParams as a JSON object keyed configSku, simpleSkus and
 * campaignIdentifier. fromJson walks the object's entries once, matching each name against the
 * prebuilt options and handing the value to the string or string-array adapter. toJson emits the
 * three names in a fixed order, each followed by what its delegate adapter writes.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleStockRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleStockRequestParams>() {
    /**
     * selectName returns the position of a name in this list, so the indexes 0, 1 and 2 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("configSku", "simpleSkus", "campaignIdentifier")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "configSku")
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Util.GenericArrayTypeImpl(String::class.java),
            emptySet(), "simpleSkus")

    override fun fromJson(reader: JsonReader): ArticleStockRequestParams {
        reader.beginObject()
        // Every property is nullable and no missing-property check follows, so a key that never
        // appears simply leaves its value null.
        var configSku: String? = null
        var simpleSkus: Array<String>? = null
        var campaignIdentifier: String? = null
        while (reader.hasNext()) {
            // An unknown name yields -1; skipping both its name and its value moves the reader to
            // the next entry, so extra keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> configSku = nullableStringAdapter.fromJson(reader)
                // The delegate was built for a generic array of String, so a JSON array of strings
                // arrives as Array<String>.
                1 -> simpleSkus = nullableArrayOfStringAdapter.fromJson(reader)
                2 -> campaignIdentifier = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ArticleStockRequestParams(
            configSku = configSku,
            simpleSkus = simpleSkus,
            campaignIdentifier = campaignIdentifier
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleStockRequestParams?) {
        // Null input is refused outright; writing a JSON null needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configSku")
        nullableStringAdapter.toJson(writer, value_.configSku)
        writer.name("simpleSkus")
        nullableArrayOfStringAdapter.toJson(writer, value_.simpleSkus)
        writer.name("campaignIdentifier")
        nullableStringAdapter.toJson(writer, value_.campaignIdentifier)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(ArticleStockRequestParams)") }
}
