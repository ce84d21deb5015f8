/*
 * Moshi adapter that turns NotificationSubscribeRequest into an object with one campaign_id string
 * and reads it back. Reading loops over names, skips keys other than campaign_id, and throws when
 * the value is null or the key never appears. Writing emits exactly that key.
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
public class NotificationSubscribeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationSubscribeRequest>() {
    /**
     * selectName returns 0 for campaign_id and -1 for anything else, which drives the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java,
        emptySet(), "campaignId")

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NotificationSubscribeRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): NotificationSubscribeRequest {
        var campaignId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a duplicated key, as in {"campaign_id":"a","campaign_id":"b"}, each
                // assignment overwrites the last, so b wins.
                0 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
                    "campaign_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty reports both the Kotlin name and the JSON name, so the error points at
        // campaign_id.
        return NotificationSubscribeRequest(
            campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationSubscribeRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.endObject()
    }
}
