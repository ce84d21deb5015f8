/*
 * Converts a Cta to and from a JSON object with the keys "text", "target_action" and
 * "is_disabled", using Moshi's streaming reader and writer. fromJson accepts the keys in any order
 * and skips unknown ones. It throws if "target_action" or "is_disabled" is missing or null, while
 * "text" may be null or absent. When "text" is absent, the object is built through a cached
 * reflective constructor that takes a bitmask.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CtaJsonAdapter(moshi: Moshi) : JsonAdapter<Cta>() {

    /**
     * Each index here is a branch number in fromJson: 0 is "text", 1 is "target_action" and 2 is
     * "is_disabled". selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "target_action", "is_disabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(

        String::class.java, emptySet(), "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(

        String::class.java, emptySet(), "uri")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(

        Boolean::class.java, emptySet(), "isDisabled")

    @Volatile
    private var constructorRef: Constructor<Cta>? = null

    override fun fromJson(reader: JsonReader): Cta {
        reader.beginObject()
        var text: String? = null
        var uri: String? = null
        var isDisabled: Boolean? = null
        // Bit 0 is cleared once the defaulted "text" property has been read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // -2 is -1 with bit 0 cleared, so it records that the key appeared even when
                    // its value was JSON null.
                    mask0 = -2
                }
                // A JSON null here fails as unexpectedNull; a key that never appears fails after
                // the loop as missingProperty.
                1 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "target_action", reader)
                2 -> isDisabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDisabled", "is_disabled", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return Cta(text, uri ?: throw Util.missingProperty("uri", "target_action", reader),
                isDisabled ?: throw Util.missingProperty("isDisabled", "is_disabled", reader))
        }
        // A defaulted property was absent: use the synthetic constructor so it takes its default value.
        val localConstructor: Constructor<Cta> = this.constructorRef ?: Cta::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Here mask0 is still -1, so bit 0 stays set and the constructor fills "text" with its
        // default; the last null fills the marker parameter.
        return localConstructor.newInstance(text, uri ?: throw Util.missingProperty("uri", "target_action", reader),
            isDisabled ?: throw Util.missingProperty("isDisabled", "is_disabled", reader), mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Cta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("target_action")
        stringAdapter.toJson(writer, value.uri)
        writer.name("is_disabled")
        booleanAdapter.toJson(writer, value.isDisabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Cta").append(')')
    }
}
