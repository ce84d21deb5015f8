/*
 * Reads and writes PickupPoint as a JSON object with the keys id, member_id and name, all handled
 * by one shared String adapter. Missing keys leave their fields null and unknown keys are skipped.
 * Writing emits the three keys in that order.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PickupPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickupPoint>() {
    private val options = JsonReader.Options.of("id", "member_id", "name")

    /**
     * All three fields use this adapter, despite the id label.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    override fun toString(): String = "GeneratedJsonAdapter(PickupPoint)"

    override fun fromJson(reader: JsonReader): PickupPoint {
        reader.beginObject()
        var id: String? = null
        var memberId: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No field here is required, so a JSON null for any of these keys gives a null
                // field rather than an error.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> memberId = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PickupPoint(
                id = id,
                memberId = memberId,
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: PickupPoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("member_id")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
