/*
 * Reads and writes a LocaleResponse as a JSON object with the single key "identifier" and ignores
 * any other keys. Presence is tracked in one mask bit: the direct constructor serves objects that
 * carry the key, and the defaults constructor is resolved lazily and cached for objects that lack
 * it.
 */
package de.fenrorel.lounge.config.configo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocaleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocaleResponse>() {
    @Volatile
    private var constructorRef: Constructor<LocaleResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("identifier")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Capacity 36 covers the 21-character prefix, the 14-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LocaleResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LocaleResponse {
        reader.beginObject()
        var identifier: String? = null
        // A cleared bit marks that "identifier" was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    // With a single tracked property the mask is set outright to -2, which is -1
                    // with bit 0 cleared, instead of being masked.
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return LocaleResponse(identifier)
        }
        // Otherwise go through the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<LocaleResponse> = this.constructorRef
                ?: LocaleResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Reached only when "identifier" was absent, so mask0 is still -1 and the default null is
        // used; the last argument fills the marker slot.
        return localConstructor.newInstance(identifier, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: LocaleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.endObject()
    }
}
