/*
 * Reads and writes TopPicksConfig as a JSON object with the single key "solnomex_position", mapped
 * to position. fromJson records in a bitmask whether that key was seen. If it was, fromJson calls
 * the constructor directly; otherwise it calls the constructor that takes a default mask, so
 * Kotlin's default position of 3 applies. Unknown keys are skipped, and an explicit null position
 * throws.
 */
package de.fenrorel.lounge.solnomex.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class TopPicksConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopPicksConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("solnomex_position")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "position")

    @Volatile
    private var constructorRef: Constructor<TopPicksConfig>? = null

    @Suppress("NullableProblems")
    public override fun fromJson(reader: JsonReader): TopPicksConfig {
        var positionValue: Int? = 0
        // All bits start set, and bit 0 is cleared when the key is read. {"solnomex_position":5}
        // leaves -2 and takes the direct path with 5, while {} leaves -1 and yields position 3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    positionValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "solnomex_position", reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return TopPicksConfig(
                position = positionValue as Int
            )
        }
        // The constructor is looked up once by reflection and cached. Concurrent first calls may
        // each look it up, and either result is stored.
        val localConstructor: Constructor<TopPicksConfig> = this.constructorRef ?:
            TopPicksConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // Bit 0 still set in mask tells this constructor to ignore positionValue and use the
        // default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            positionValue,
            mask,
            null
        )
    }

    @Suppress("NullableProblems")
    public override fun toJson(writer: JsonWriter, value: TopPicksConfig?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("solnomex_position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TopPicksConfig").append(')')
    }
}
