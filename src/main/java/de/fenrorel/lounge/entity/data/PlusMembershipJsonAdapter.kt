/*
 * Maps PlusMembership to and from a JSON object whose member, status and type fields are all
 * optional. Each field goes to an adapter obtained from the given Moshi instance, so the enum
 * adapters registered there decide which status and type strings are accepted. Nothing is required
 * and there are no defaults, so fromJson always calls the plain constructor, with null for any key
 * that is absent or null.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlusMembershipJsonAdapter(moshi: Moshi) : JsonAdapter<PlusMembership>() {

        /**
         * Indices 0, 1 and 2 here correspond to the member, status and type branches in fromJson.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("member", "status", "type")
        private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
                        Boolean::class.javaObjectType,
                        emptySet(),
                        "member")

        private val nullablePlusMembershipStatusAdapter: JsonAdapter<PlusMembershipStatus?> = moshi.adapter<PlusMembershipStatus?>(
                        PlusMembershipStatus::class.java,
                        emptySet(),
                        "status")

        private val nullablePlusMembershipTypeAdapter: JsonAdapter<PlusMembershipType?> = moshi.adapter<PlusMembershipType?>(
                        PlusMembershipType::class.java,
                        emptySet(),
                        "type")

        override fun fromJson(reader: JsonReader): PlusMembership {
                var member: Boolean? = null
                var status: PlusMembershipStatus? = null
                var type: PlusMembershipType? = null
                reader.beginObject()
                while (reader.hasNext()) {
                        // A key repeated in the input overwrites the earlier value, so the last
                        // occurrence wins.
                        when (reader.selectName(options)) {
                                0 -> member = nullableBooleanAdapter.fromJson(reader)

                                1 -> status = nullablePlusMembershipStatusAdapter.fromJson(reader)

                                2 -> type = nullablePlusMembershipTypeAdapter.fromJson(reader)

                                -1 -> {
                                        // Unknown name, skip it.
                                        reader.skipName()
                                        // skipValue consumes the entire value, nested objects or
                                        // arrays included, so the reader stays positioned on the
                                        // next name.
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                return PlusMembership(
                        member = member,
                        status = status,
                        type = type
                )
        }

        override fun toJson(writer: JsonWriter, value_: PlusMembership?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                // All three names are written every time; whether null values show up depends on
                // the writer's serializeNulls setting.
                writer.beginObject()
                writer.name("member")
                nullableBooleanAdapter.toJson(writer, value_.member)
                writer.name("status")
                nullablePlusMembershipStatusAdapter.toJson(writer, value_.status)
                writer.name("type")
                nullablePlusMembershipTypeAdapter.toJson(writer, value_.type)
                writer.endObject()
        }

        override fun toString(): String = ("GeneratedJsonAdapter(" + "PlusMembership" + ")")
}
