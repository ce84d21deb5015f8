/*
 * Converts SuggestedBrandArticleMediaResponse to and from a JSON object whose only key, path, must
 * be present and non-null. fromJson distinguishes two failures: an explicit null throws
 * unexpectedNull during the loop, and a missing key throws missingProperty once the object is
 * closed. Unknown keys are skipped.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * JsonAdapter for [SuggestedBrandArticleMediaResponse]
 * */
class SuggestedBrandArticleMediaResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SuggestedBrandArticleMediaResponse>() {

    /**
     * path is the only matched name, at index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path")

    /**
     * The non-null String adapter; its result is still checked because a JSON null may come back
     * as null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "path")

    /**
     * The capacity of 56 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(SuggestedBrandArticleMediaResponse)")
    }

    /**
     * path starts null so that the check after endObject can detect a key that never appeared.
     */
    override fun fromJson(reader: JsonReader): SuggestedBrandArticleMediaResponse {
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "path": null throws unexpectedNull, naming the property and the
                    // key.
                    path = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("path", "path", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with path still null only when the key was absent, which throws missingProperty.
        return SuggestedBrandArticleMediaResponse(
            path = path ?: throw Util.missingProperty("path", "path", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedBrandArticleMediaResponse?) {
        // A null response is rejected; nullSafe is needed to write null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
