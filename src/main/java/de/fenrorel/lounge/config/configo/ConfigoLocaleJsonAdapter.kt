/*
 * Converts ConfigoLocale to and from a JSON object with one optional key, identifier. fromJson
 * clears bit 0 of a mask when it reads that key. It then calls the ordinary constructor if the key
 * was present, or a cached synthetic constructor if it was not, so the declared default applies.
 */
package de.fenrorel.lounge.config.configo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

class ConfigoLocaleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigoLocale>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    @Volatile private var constructorRef: java.lang.reflect.Constructor<ConfigoLocale>? = null

    override fun fromJson(reader: JsonReader): ConfigoLocale {
        var identifier: String? = null
        // The mask starts with all bits set. A final value of 0xFFFFFFFE means identifier was
        // read, even when its value was a JSON null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identifier = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> reader.skipName().also { _ -> reader.skipValue() }
            }
        }
        reader.endObject()

        if (mask == 0xFFFFFFFE.toInt()) {
            return ConfigoLocale(
                identifier = identifier,
            )
        }
        // The reflective lookup runs only on the first object without identifier. It is then kept
        // in the volatile field for later calls.
        var ctor = constructorRef
        if (ctor == null) {
            ctor = ConfigoLocale::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )
            constructorRef = ctor
        }
        // Bit 0 is still set here, so the synthetic constructor takes identifier from its default,
        // which is null.
        return ctor.newInstance(
            identifier,
            mask,
            null as DefaultConstructorMarker?,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigoLocale?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ConfigoLocale").append(')')
    }
}
