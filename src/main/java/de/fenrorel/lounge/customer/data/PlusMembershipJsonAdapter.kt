/*
 * Reads and writes PlusMembership as a JSON object with the keys member, status and type. fromJson
 * matches each name against a prebuilt table and hands its value to the nullable adapter for that
 * field. toJson writes all three keys in that fixed order through the same adapters.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class PlusMembershipJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlusMembership>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson, so reordering here
     * requires reordering there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member", "status", "type")

    /**
     * javaObjectType requests the boxed Boolean type, so a JSON null can be held as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "member")

    /**
     * Status and type adapters are resolved from Moshi once at construction; how their values are
     * spelled in JSON is up to those adapters.
     */
    private val nullablePlusMembershipStatusAdapter: JsonAdapter<PlusMembershipStatus?> =
        moshi.adapter(PlusMembershipStatus::class.java, emptySet(), "status")

    private val nullablePlusMembershipTypeAdapter: JsonAdapter<PlusMembershipType?> =
        moshi.adapter(PlusMembershipType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): PlusMembership {
        // Fields missing from the input stay null, so {"member":true} yields PlusMembership(true,
        // null, null).
        var member: Boolean? = null
        var status: PlusMembershipStatus? = null
        var type: PlusMembershipType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> member = nullableBooleanAdapter.fromJson(reader)
                1 -> status = nullablePlusMembershipStatusAdapter.fromJson(reader)
                2 -> type = nullablePlusMembershipTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and its value lets the loop resume at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlusMembership(
            member = member,
            status = status,
            type = type,
        )
    }

    override fun toJson(writer: JsonWriter, value: PlusMembership?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even for null values; the writer's serializeNulls setting decides
        // whether null pairs are emitted.
        writer.name("member")
        nullableBooleanAdapter.toJson(writer, value.member)
        writer.name("status")
        nullablePlusMembershipStatusAdapter.toJson(writer, value.status)
        writer.name("type")
        nullablePlusMembershipTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlusMembership)"
}
