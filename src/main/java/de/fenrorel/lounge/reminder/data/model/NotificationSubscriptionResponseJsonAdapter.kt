/*
 * Moshi adapter that reads NotificationSubscriptionResponse from an object whose id key holds a
 * string, and writes it back under the same key. The loop skips every other key, so extra fields
 * are tolerated, while a null or missing id throws.
 */
package de.fenrorel.lounge.reminder.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "CANDIDATE_CHAIN",
    "ACCIDENTAL_OVERRIDE",
    "USELESS_CAST",
    "UNCHECKED_CAST",
    "KotlinRedundantDiagnosticSuppress",
)
public class NotificationSubscriptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationSubscriptionResponse>() {
    /**
     * The JSON key is id although the property is campaignId, so the error messages below name
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java,
        emptySet(), "campaignId")

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("NotificationSubscriptionResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): NotificationSubscriptionResponse {
        var campaignId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id is rejected here rather than stored, so campaignId is never
                // null after this branch.
                0 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
                    "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"x"} reaches this point with campaignId still null and throws a
        // missing-property error.
        return NotificationSubscriptionResponse(
            campaignId = campaignId ?: throw Util.missingProperty("campaignId", "id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationSubscriptionResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.endObject()
    }
}
