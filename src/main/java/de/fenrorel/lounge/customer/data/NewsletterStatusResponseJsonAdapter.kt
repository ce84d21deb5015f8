/*
 * Converts between a JSON object with a status key and NewsletterStatusResponse, using one
 * nullable String adapter from Moshi. The property has no default, so fromJson needs no mask and
 * builds the object directly.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "NAME_SHADOWING", "UNCHECKED_CAST")
class NewsletterStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsletterStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(NewsletterStatusResponse)"

    override fun fromJson(reader: JsonReader): NewsletterStatusResponse? {
        reader.beginObject()
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate status key overwrites an earlier one.
                0 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips both the unknown name and its whole value so that the reader lands on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves status null, the same result as an explicit JSON null.
        return NewsletterStatusResponse(status = status)
    }

    override fun toJson(writer: JsonWriter, value: NewsletterStatusResponse?): Unit {
        // Null values are rejected; wrap with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
