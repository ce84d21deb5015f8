/*
 * Reads and writes PickupPoint as a JSON object with the required keys member_id and name, mapping
 * member_id onto the id property. One non-null String adapter serves both keys.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PickupPointJsonAdapter(moshi: Moshi) : JsonAdapter<PickupPoint>() {

    private val options = JsonReader.Options.of(
        "member_id",
        "name",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun fromJson(reader: JsonReader): PickupPoint {
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for member_id, 1 for name and -1 for anything else. For
            // example, {"member_id":"7","name":"Post","x":1} skips x and yields PickupPoint(id =
            // "7", name = "Post").
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "member_id", reader)
                }

                1 -> {
                    name =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws here, after endObject, while an explicit null has already thrown
        // inside the loop. Both errors give the property name and its JSON key.
        return PickupPoint(
            id = id ?: throw Util.missingProperty("id", "member_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PickupPoint?) {
        // Serialising a null PickupPoint fails here; callers that need null output must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PickupPoint)"
}
