/*
 * Reads and writes MarketExpansionConfig as a JSON object of seven boolean keys. While reading,
 * fromJson keeps a bit mask of which keys were seen. When all were seen, it calls the primary
 * constructor. Otherwise it passes the mask to the Kotlin default-argument constructor, which is
 * looked up by reflection once and cached, so that missing keys take their declared defaults.
 * toJson always writes all seven keys in a fixed order.
 */
package de.fenrorel.lounge.appdomain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MarketExpansionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MarketExpansionConfig>() {
    /**
     * The position of each name here is the index that selectName returns. It must match the when
     * branches 0–6 and the mask bit that each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("crotia_enabled", "estonia_enabled",
            "hungary_enabled", "latvia_enabled", "slovenia_enabled", "luxembourg_enabled",
            "norway_enabled")

    /**
     * One boolean adapter serves all seven fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isCroatiaEnabled")

    /**
     * Holds the reflected default constructor after first use. Threads that race to fill it look
     * up the same constructor, so a lost write does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<MarketExpansionConfig>? = null
    override fun fromJson(reader: JsonReader): MarketExpansionConfig? {
        // Starts with all 32 bits set. Bit i, for i from 0 to 6, is cleared when the key at
        // options index i is read. A bit still set tells the default constructor to use that
        // parameter's default.
        var _mask0 = -1
        reader.beginObject()
        var isCroatiaEnabled: Boolean? = false
        var isEstoniaEnabled: Boolean? = false
        var isHungaryEnabled: Boolean? = false
        var isLatviaEnabled: Boolean? = false
        var isSloveniaEnabled: Boolean? = false
        var isLuxembourgEnabled: Boolean? = false
        var isNorwayEnabled: Boolean? = false
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. Its bit is already clear, so the mask
            // does not change.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws through Util.unexpectedNull instead of
                    // falling back to the default.
                    isCroatiaEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCroatiaEnabled",
                            "crotia_enabled", reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isEstoniaEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEstoniaEnabled",
                            "estonia_enabled", reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isHungaryEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHungaryEnabled",
                            "hungary_enabled", reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isLatviaEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLatviaEnabled",
                            "latvia_enabled", reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isSloveniaEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSloveniaEnabled",
                            "slovenia_enabled", reader)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isLuxembourgEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLuxembourgEnabled",
                            "luxembourg_enabled", reader)
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isNorwayEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNorwayEnabled",
                            "norway_enabled", reader)
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, name and value, so extra config fields do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has only the low seven bits clear, which means every key was read. Because
        // the locals start as false and are only set to non-null values, the !! calls below cannot
        // throw.
        if (_mask0 == 0xffffff80.toInt()) {
            // Every property was present, so the primary constructor can be called directly.
            return MarketExpansionConfig(isCroatiaEnabled!!, isEstoniaEnabled!!, isHungaryEnabled!!, isLatviaEnabled!!, isSloveniaEnabled!!, isLuxembourgEnabled!!,
                    isNorwayEnabled!!)
        } else {
            // For example, if only "estonia_enabled" was present, the mask is 0xfffffffd. The
            // constructor then takes the read Estonia value and the defaults for the other six.
            // The trailing Int and marker parameters match the synthetic constructor's signature.
            val localConstructor: Constructor<MarketExpansionConfig> = this.constructorRef
                    ?: MarketExpansionConfig::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The placeholder values passed for missing keys are ignored, because their mask bits
            // tell the constructor to apply the defaults.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                    isCroatiaEnabled,
                    isEstoniaEnabled,
                    isHungaryEnabled,
                    isLatviaEnabled,
                    isSloveniaEnabled,
                    isLuxembourgEnabled,
                    isNorwayEnabled,
                    _mask0,
                    /* DefaultConstructorMarker */ null
                    )
        }
    }

    /**
     * A null value is rejected. Callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MarketExpansionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }

        // Every key is always written, including false values, so the output round-trips through
        // fromJson on the direct-constructor path.
        writer.beginObject()
        writer.name("crotia_enabled")
        booleanAdapter.toJson(writer, value_.isCroatiaEnabled)
        writer.name("estonia_enabled")
        booleanAdapter.toJson(writer, value_.isEstoniaEnabled)
        writer.name("hungary_enabled")
        booleanAdapter.toJson(writer, value_.isHungaryEnabled)
        writer.name("latvia_enabled")
        booleanAdapter.toJson(writer, value_.isLatviaEnabled)
        writer.name("slovenia_enabled")
        booleanAdapter.toJson(writer, value_.isSloveniaEnabled)
        writer.name("luxembourg_enabled")
        booleanAdapter.toJson(writer, value_.isLuxembourgEnabled)
        writer.name("norway_enabled")
        booleanAdapter.toJson(writer, value_.isNorwayEnabled)
        writer.endObject()
    }

    /**
     * 43 is exactly the length of "GeneratedJsonAdapter(MarketExpansionConfig)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MarketExpansionConfig").append(')')
    }
}
