/*
 * Converts Colors to and from a JSON object with background_color and foreground_color, using one
 * nullable string adapter for both values. Reading records the keys it saw in a bit mask. If both
 * appeared it uses the plain constructor, otherwise the reflective Kotlin defaults constructor,
 * cached after its first lookup.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ColorsJsonAdapter(moshi: Moshi) : JsonAdapter<Colors>() {
    /**
     * Set on the first read that lacks a key and reused afterwards; volatile so the cached value
     * is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Colors>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("background_color",
            "foreground_color")

    /**
     * Shared by both properties since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "backgroundColor")

    override fun toString(): String = "GeneratedJsonAdapter(Colors)"

    override fun fromJson(reader: JsonReader): Colors {
        var backgroundColor: String? = null
        var foregroundColor: String? = null
        // Bits still set mark properties that were absent and take their default values.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    foregroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 gives -4. For example, a body with only foreground_color leaves
        // mask at -3 and takes the constructor path below, with backgroundColor at null.
        if (mask == -4) {
            return Colors(
                    backgroundColor = backgroundColor,
                    foregroundColor = foregroundColor)
        }
        // Some properties are missing: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<Colors> = constructorRef
                ?: Colors::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // The null argument fills the DefaultConstructorMarker slot that the defaults
        // constructor's signature requires.
        return localConstructor.newInstance(backgroundColor, foregroundColor, mask, null)
    }

    /**
     * Throws on a null Colors; null strings inside are passed to the nullable adapter, and the
     * writer decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value: Colors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("foreground_color")
        nullableStringAdapter.toJson(writer, value.foregroundColor)
        writer.endObject()
    }
}
