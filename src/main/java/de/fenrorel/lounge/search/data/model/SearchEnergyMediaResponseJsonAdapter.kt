/*
 * Parses and writes SearchEnergyMediaResponse objects whose name and url keys both default to null
 * when absent. fromJson records in a bit mask which keys appeared and uses the plain constructor
 * only when both were present. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection and caches that constructor in constructorRef for later calls.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchEnergyMediaResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchEnergyMediaResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "url",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter")
        append('(')
        append("SearchEnergyMediaResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SearchEnergyMediaResponse {
        // Starts with all bits set. Reading name clears bit 0 and reading url clears bit 1, so
        // when both are present the mask is -1 with those two bits cleared, which is -4. With only
        // name present the mask stays -2, bit 1 is still set, and the defaults constructor
        // supplies the default for url.
        var mask = -1
        var name: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == -4) {
            SearchEnergyMediaResponse(name, url)
        } else {
            // Reflection required
            val localConstructor: Constructor<SearchEnergyMediaResponse> = constructorRef
                ?: SearchEnergyMediaResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // The mask tells the synthetic constructor which parameters take their defaults, and
            // the trailing null fills its DefaultConstructorMarker parameter.
            localConstructor.newInstance(name, url, mask, null)
        }
    }

    /**
     * Volatile, so a constructor looked up on one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SearchEnergyMediaResponse>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: SearchEnergyMediaResponse?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
