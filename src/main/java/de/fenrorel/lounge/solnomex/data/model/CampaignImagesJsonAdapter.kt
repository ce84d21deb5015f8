/*
 * Reads and writes CampaignImages as a JSON object with optional normal and highres keys. fromJson
 * collects each known key, skips unknown ones, and records in a bit mask which parameters it saw.
 * When both were seen, it calls the constructor directly; otherwise a cached reflective
 * constructor applies the defaults. toJson writes both keys in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampaignImagesJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignImages>() {
    /**
     * The index order here sets the when branches below: 0 is normal and 1 is highres.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("normal", "highres")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "normal")

    @Volatile
    private var constructorRef: Constructor<CampaignImages>? = null

    override fun fromJson(reader: JsonReader): CampaignImages {
        var normal: String? = null
        var highres: String? = null
        // A cleared bit marks a constructor parameter that was read from JSON
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    normal = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    highres = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 0 and 1 gives -4. For example, {"normal":"a"} leaves
        // the mask at -2, so bit 1 stays set and highres takes its default null.
        return if (_mask == -4) {
            CampaignImages(
                normal = normal,
                highres = highres
            )
        } else {
            // Let the synthetic default constructor fill in the parameters that were not read
            val localConstructor: Constructor<CampaignImages> = this.constructorRef
                ?: CampaignImages::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(normal, highres, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CampaignImages?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("normal")
        nullableStringAdapter.toJson(writer, value.normal)
        writer.name("highres")
        nullableStringAdapter.toJson(writer, value.highres)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(CampaignImages)") }
}
