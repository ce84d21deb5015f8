/*
 * Reads and writes EnergyMediaResponse as a JSON object with the string keys name and url, using
 * one nullable String adapter for both. fromJson records the keys present in mask0 and picks
 * either the plain constructor or a cached default-argument constructor. toJson writes name and
 * then url.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class EnergyMediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EnergyMediaResponse>() {
    /**
     * Looked up by reflection only once an object lacks a key, then reused; volatile makes the
     * cached value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<EnergyMediaResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun fromJson(reader: JsonReader): EnergyMediaResponse {
        var name: String? = null
        var url: String? = null
        // Bit 1 marks name and bit 2 marks url. An object with only url ends at -2, so bit 1 stays
        // set and name takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return EnergyMediaResponse(
                name = name,
                url = url,
            )
        }
        // Some fields were absent: the synthetic constructor applies the class defaults for them
        val localConstructor = this.constructorRef ?: EnergyMediaResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // The arguments follow Kotlin's default-constructor layout: the parameters, then the mask
        // whose set bits select defaults, then a null marker.
        return localConstructor.newInstance(name, url, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EnergyMediaResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Both keys are written even when their values are null; whether a null value appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnergyMediaResponse)"
    }
}
