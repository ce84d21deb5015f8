/*
 * Reads and writes AuthenticationEvent as a JSON object. It hands each field to a Moshi adapter
 * fetched once at construction. fromJson collects the fields in any order, skips unknown keys and
 * builds the event after the closing brace. toJson always writes both keys.
 */
package de.fenrorel.lounge.authentication.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

public class AuthenticationEventJsonAdapter(
        moshi: com.squareup.moshi.Moshi
) : JsonAdapter<AuthenticationEvent>() {
    /**
     * The index order here is what selectName returns: 0 for authentication_type and 1 for
     * sso_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authentication_type", "sso_type")
    private val authEventTypeAdapter: JsonAdapter<AuthEventType> = moshi.adapter(AuthEventType::class.java, emptySet(), "type")
    private val nullableSignOnChannelAdapter: JsonAdapter<SignOnChannel?> = moshi.adapter(SignOnChannel::class.java, emptySet(), "channel")

    public override fun toString(): kotlin.String = buildString(41) { append("GeneratedJsonAdapter(AuthenticationEvent)") }

    /**
     * If a key repeats, the last value wins.
     */
    public override fun fromJson(reader: JsonReader): AuthenticationEvent {
        var type: AuthEventType? = null
        var channel: SignOnChannel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here. An absent key is caught separately, at
                // construction below.
                0 -> type = authEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "authentication_type", reader)
                // A null channel is accepted and simply left null.
                1 -> channel = nullableSignOnChannelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type is checked only after the whole object is read, so an object without
        // authentication_type fails with missingProperty.
        return AuthenticationEvent(
                type = type ?: throw Util.missingProperty("type", "authentication_type", reader),
                channel = channel
        )
    }

    /**
     * Refuses a null event rather than writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: AuthenticationEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authentication_type")
        authEventTypeAdapter.toJson(writer, value_.type)
        writer.name("sso_type")
        nullableSignOnChannelAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }
}
