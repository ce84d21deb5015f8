/*
 * Converts BannerImagesResponse to and from a JSON object with the keys horizontal and vertical.
 * Both properties are nullable and have no defaults, so fromJson needs no mask or reflective
 * constructor. It reads whichever keys appear and calls the constructor directly. toJson writes
 * both keys in a fixed order through one shared nullable string adapter.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerImagesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerImagesResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("horizontal", "vertical")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "horizontal")

    override fun fromJson(reader: JsonReader): BannerImagesResponse {
        reader.beginObject()

        var horizontal: String? = null
        var vertical: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys share one adapter, since they have the same type.
                0 -> horizontal = nullableStringAdapter.fromJson(reader)
                1 -> vertical = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key and an explicit null both produce null, so the two cases cannot be told
        // apart after parsing.
        return BannerImagesResponse(horizontal, vertical)
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BannerImagesResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        
        writer.beginObject()

        writer.name("horizontal")
        nullableStringAdapter.toJson(writer, value.horizontal)

        writer.name("vertical")
        nullableStringAdapter.toJson(writer, value.vertical)
        
        writer.endObject()
    }

    /**
     * 42 = 21 prefix characters + 20 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("BannerImagesResponse")
        append(')')
    }
}
