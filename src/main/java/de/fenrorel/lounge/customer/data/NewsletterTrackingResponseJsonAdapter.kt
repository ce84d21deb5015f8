/*
 * Maps a JSON object with daily and weekly keys to NewsletterTrackingResponse and back. Both
 * fields share one nullable Boolean adapter. Neither field has a default, so fromJson builds the
 * object directly from whatever was read.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "NAME_SHADOWING", "UNCHECKED_CAST")
class NewsletterTrackingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsletterTrackingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("daily", "weekly")

    /**
     * One boxed Boolean adapter serves both keys, so a JSON null reads as null; "daily" is only
     * the field name passed to the lookup.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(),
            "daily")

    override fun toString(): String = "GeneratedJsonAdapter(NewsletterTrackingResponse)"

    override fun fromJson(reader: JsonReader): NewsletterTrackingResponse? {
        reader.beginObject()
        var daily: Boolean? = null
        var weekly: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> daily = nullableBooleanAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, because the last one read wins.
                1 -> weekly = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys missing from the input stay null; for example, {"daily":true} gives daily true and
        // weekly null.
        return NewsletterTrackingResponse(daily = daily, weekly = weekly)
    }

    override fun toJson(writer: JsonWriter, value: NewsletterTrackingResponse?): Unit {
        // Null values are rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("daily")
        nullableBooleanAdapter.toJson(writer, value.daily)
        writer.name("weekly")
        nullableBooleanAdapter.toJson(writer, value.weekly)
        writer.endObject()
    }
}
