/*
 * Reads and writes AntiWasteConfig as a JSON object with the keys "enabled" and
 * "manufacturing_url", skipping unknown keys. While reading, fromJson records in a bit mask which
 * keys appeared. When both appeared it calls the plain constructor. Otherwise it calls the Kotlin
 * default-arguments constructor, looked up once by reflection and cached, so missing keys take the
 * defaults declared on the data class. toJson writes both names in a fixed order.
 */
package de.fenrorel.lounge.pdp.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AntiWasteConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AntiWasteConfig>() {
    /**
     * The index order here is the order the when branches in fromJson match: 0 is enabled and 1 is
     * manufacturing_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled",
        "manufacturing_url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enabled")

    /**
     * Set on the first object that has a missing key; concurrent first calls may each do the
     * lookup, and the later write simply replaces an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AntiWasteConfig>? = null

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun fromJson(reader: JsonReader): AntiWasteConfig? {
        var enabled: Boolean? = false
        var url: String? = null
        // All bits start set; reading enabled clears bit 0 and reading manufacturing_url clears
        // bit 1, so a bit still set means that parameter takes its default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of falling back to false.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                        "enabled", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null is kept as an explicit null and still clears the bit, so it
                    // counts as present.
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, which happens only when both keys were read.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters of the default constructor are satisfied, call it directly.
            @Suppress("UNCHECKED_CAST")
            return AntiWasteConfig(enabled as Boolean, url)
        }
        // Example: {"enabled":true} leaves mask0 at 0xfffffffe, so bit 1 stays set and the
        // constructor gives url its default null, ignoring the value passed in that slot.
        val localConstructor: Constructor<AntiWasteConfig> = this.constructorRef ?:
        AntiWasteConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Call the synthetic constructor with default arguments to call the Kotlin synthesized default constructor.
        return localConstructor.newInstance(enabled, url, mask0, null) as AntiWasteConfig
    }

    override fun toJson(writer: JsonWriter, value: AntiWasteConfig?) {
        if (value == null) {
            // A null value throws; wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("manufacturing_url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of "GeneratedJsonAdapter(AntiWasteConfig)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AntiWasteConfig").append(')')
    }
}
