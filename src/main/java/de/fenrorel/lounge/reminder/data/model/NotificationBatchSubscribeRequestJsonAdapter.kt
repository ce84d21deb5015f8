/*
 * Moshi adapter that reads and writes the batch request object with its single campaigns field.
 * fromJson walks the object's names and hands the campaigns value to a list adapter obtained from
 * the Moshi instance. It skips unknown names and throws if campaigns is null or absent. toJson
 * writes the same field back through that list adapter.
 */
package de.fenrorel.lounge.reminder.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "CANDIDATE_CHAIN",
    "ACCIDENTAL_OVERRIDE",
    "USELESS_CAST",
    "UNCHECKED_CAST",
    "KotlinRedundantDiagnosticSuppress",
)
public class NotificationBatchSubscribeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationBatchSubscribeRequest>() {
    /**
     * Lookup table for selectName: index 0 means the name campaigns, -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaigns")

    /**
     * Each element is delegated to whatever adapter Moshi resolves for
     * NotificationSubscribeRequest.
     */
    private val listOfNotificationSubscribeRequestAdapter:
        JsonAdapter<List<NotificationSubscribeRequest>> = moshi.adapter<List<NotificationSubscribeRequest>>(Types.newParameterizedType(MutableList::class.java,
            NotificationSubscribeRequest::class.java), emptySet(), "campaigns")

    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NotificationBatchSubscribeRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): NotificationBatchSubscribeRequest {
        var campaigns: List<NotificationSubscribeRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of yielding a null list, so campaigns is never
                // null once set.
                0 -> campaigns = listOfNotificationSubscribeRequestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("campaigns", "campaigns", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent campaigns key throws, while an empty array is accepted and gives an empty
        // list.
        return NotificationBatchSubscribeRequest(
            campaigns = campaigns ?: throw Util.missingProperty("campaigns", "campaigns", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationBatchSubscribeRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaigns")
        listOfNotificationSubscribeRequestAdapter.toJson(writer, value_.campaigns)
        writer.endObject()
    }
}
