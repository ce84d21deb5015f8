/*
 * Maps CampaignImageResponse to and from a JSON object with the keys aspect_ratio and url, reading
 * and writing both through one nullable String adapter. A missing key yields a null property, and
 * unrecognised keys are skipped.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CampaignImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignImageResponse>() {
    /**
     * Holds the JSON spelling aspect_ratio rather than the Kotlin property name, so position 0
     * maps to aspectRatio.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aspect_ratio", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "aspectRatio")

    override fun fromJson(reader: JsonReader): CampaignImageResponse {
        reader.beginObject()
        var aspectRatio: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // A key given twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> aspectRatio = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CampaignImageResponse(
            aspectRatio = aspectRatio,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: CampaignImageResponse?) {
        // Throws instead of writing a JSON null; wrap the adapter with nullSafe for nullable
        // output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aspect_ratio")
        nullableStringAdapter.toJson(writer, value.aspectRatio)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * 43 equals 21 prefix characters, 21 for the class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CampaignImageResponse").append(')')
    }
}
