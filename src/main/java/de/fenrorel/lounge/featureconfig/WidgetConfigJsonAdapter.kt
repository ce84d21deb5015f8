/*
 * Converts WidgetConfig to and from a JSON object whose only known name is web_fallback. fromJson
 * records in a bit mask whether that name appeared; if it did, it calls the plain constructor,
 * otherwise a reflective constructor, looked up once and cached in constructorRef, that receives
 * the mask so the default applies. toJson always writes web_fallback, even when its value is null.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WidgetConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "web_fallback"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fallbackWebPath")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WidgetConfig>? = null

    override fun fromJson(reader: JsonReader): WidgetConfig {
        var fallbackWebPath: String? = null
        // Starts with every bit set; reading web_fallback clears bit 0, turning -1 into
        // 0xfffffffe, which is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fallbackWebPath = stringAdapter.fromJson(reader)
                    // Clears the default bit: the value was given explicitly
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Also true for an explicit JSON null, since the bit is cleared whatever value was read.
        if (mask0 == 0xfffffffe.toInt()) {
            return WidgetConfig(fallbackWebPath = fallbackWebPath)
        }
        // Some values are missing: use the synthetic constructor that fills in defaults
        val localConstructor: Constructor<WidgetConfig> = this.constructorRef
            ?: WidgetConfig::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here mask0 is still -1, so the constructor uses the default for fallbackWebPath; the
        // final null fills the marker parameter.
        return localConstructor.newInstance(fallbackWebPath, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: WidgetConfig?) {
        if (value_ == null) {
            // Null input is rejected rather than written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("web_fallback")
        stringAdapter.toJson(writer, value_.fallbackWebPath)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WidgetConfig)"
}
