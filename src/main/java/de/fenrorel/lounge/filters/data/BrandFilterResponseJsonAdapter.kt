/*
 * Converts BrandFilterResponse to and from a JSON object with two string keys, brandCode and
 * brandName. fromJson reads the keys in any order into locals and skips unknown keys. It builds
 * the instance only after the object closes, so both keys must appear and neither may be null.
 */
package de.fenrorel.lounge.filters.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class BrandFilterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BrandFilterResponse>() {
    /**
     * Index order here is what selectName returns and what the when branches in fromJson expect: 0
     * is brandCode, 1 is brandName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandCode", "brandName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "brandCode"
    )

    override fun fromJson(reader: JsonReader): BrandFilterResponse {
        var brandCode: String? = null
        var brandName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once; a repeated key simply overwrites the earlier
                // value.
                0 -> brandCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "brandCode", "brandCode", reader
                )
                1 -> brandName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "brandName", "brandName", reader
                )
                -1 -> {
                    // skipName drops the unmatched key and skipValue drops its whole value, nested
                    // ones included, so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after the object closes; e.g. {"brandCode":"x"} fails
        // for brandName.
        return BrandFilterResponse(
            brandCode = brandCode ?: throw Util.missingProperty("brandCode", "brandCode", reader),
            brandName = brandName ?: throw Util.missingProperty("brandName", "brandName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BrandFilterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandCode")
        stringAdapter.toJson(writer, value.brandCode)
        writer.name("brandName")
        stringAdapter.toJson(writer, value.brandName)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BrandFilterResponse").append(')')
    }
}
