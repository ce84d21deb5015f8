/*
 * Reads and writes SustainabilityLogo as a JSON object with the keys path, height and width, all
 * nullable. fromJson records in a bitmask which keys appeared. When all three appeared it calls
 * the primary constructor. Otherwise it calls the default-argument constructor, which it finds
 * once by reflection and caches, so absent keys keep their declared defaults. toJson writes all
 * three keys in a fixed order.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SustainabilityLogoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SustainabilityLogo>() {
    /**
     * The position in this list is what selectName returns below: 0 for path, 1 for height, 2 for
     * width, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "height", "width")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "path")

    /**
     * One adapter serves both height and width; the boxed Int type lets a JSON null become null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

    /**
     * Volatile makes a constructor found on one thread visible to the others; two threads racing
     * here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SustainabilityLogo>? = null

    override fun fromJson(reader: JsonReader): SustainabilityLogo? {
        reader.beginObject()
        var path: String? = null
        var height: Int? = null
        var width: Int? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so null is passed instead of the
                    // default; a repeated key overwrites the earlier value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 of -1 leaves -8, so this matches only when every key was
        // present; JSON with only path leaves -2 and takes the reflective path.
        if (mask0 == -8) {
            return SustainabilityLogo(
                path = path,
                height = height,
                width = width
            )
        }
        // Missing properties take the default values of the constructor
        val localConstructor: Constructor<SustainabilityLogo> = this.constructorRef
            ?: SustainabilityLogo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The last two arguments are the bitmask that tells the constructor which parameters to
        // default, and null for the marker parameter.
        return localConstructor.newInstance(path, height, width, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: SustainabilityLogo?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SustainabilityLogo").append(')')
    }
}
