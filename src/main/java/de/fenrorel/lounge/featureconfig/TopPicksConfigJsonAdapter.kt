/*
 * Reads and writes TopPicksConfig as JSON with one optional key, solnomex_position. When the key
 * is present, the primary constructor is called directly. When it is absent, the default-argument
 * constructor is found by reflection, cached, and used so that position takes its declared
 * default.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopPicksConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopPicksConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("solnomex_position")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        kotlin.Int::class.java, emptySet(),
        "position"
    )

    @Volatile
    private var constructorRef: Constructor<TopPicksConfig>? = null

    override fun fromJson(reader: JsonReader): TopPicksConfig {
        // Zero is only a placeholder; if the key is absent, the mask makes the constructor use the
        // default instead.
        var position: Int = 0
        reader.beginObject()
        // A cleared bit marks a property read from JSON; a set bit falls back to the constructor default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "position", "solnomex_position", reader
                    )
                    // -2 is -1 with bit 0 cleared, which marks the only property as read.
                    mask = mask and -2
                }
            }
        }
        reader.endObject()
        // Example: {"solnomex_position":5} gives a mask of -2 and position 5. An empty object {}
        // keeps the mask at -1, and the default-argument constructor supplies 3.
        if (mask == -2) {
            return TopPicksConfig(position)
        } else {
            @Suppress("KotlinConstantConditions")
            val constructor = constructorRef ?: TopPicksConfig::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            // The arguments are the value, the mask and a null marker, in the order of the lookup
            // above.
            return constructor.newInstance(position, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TopPicksConfig?) {
        when(value) {
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
            }
        }
        writer.beginObject()
        writer.name("solnomex_position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TopPicksConfig").append(')')
    }
}
