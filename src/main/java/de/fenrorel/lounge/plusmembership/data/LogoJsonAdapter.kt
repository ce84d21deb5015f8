/*
 * Converts a Logo to and from a JSON object with "light_version" and "dark_version", each parsed
 * by one shared nullable Image adapter. Both fields are nullable, so no key is required, and
 * unknown keys are skipped.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogoJsonAdapter(moshi: Moshi) : JsonAdapter<Logo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("light_version", "dark_version")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(

        Image::class.java, emptySet(), "lightVersion")

    override fun fromJson(reader: JsonReader): Logo {
        reader.beginObject()
        var lightVersion: Image? = null
        var darkVersion: Image? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit JSON null both leave the field null, so the two
                // cases cannot be told apart after parsing.
                0 -> lightVersion = nullableImageAdapter.fromJson(reader)
                1 -> darkVersion = nullableImageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Logo declares no defaults, so unlike the Cta and page adapters no mask or reflective
        // constructor is needed.
        return Logo(lightVersion, darkVersion)
    }

    override fun toJson(writer: JsonWriter, value: Logo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("light_version")
        nullableImageAdapter.toJson(writer, value.lightVersion)
        writer.name("dark_version")
        nullableImageAdapter.toJson(writer, value.darkVersion)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Logo").append(')')
    }
}
