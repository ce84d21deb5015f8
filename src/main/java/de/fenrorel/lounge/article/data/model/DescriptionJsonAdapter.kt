/*
 * Converts Description to and from a JSON object with the keys headline and elements. fromJson
 * reads each key through a field adapter taken from Moshi and clears one mask bit for each key it
 * sees. When both keys are present it calls the constructor directly; otherwise it passes the mask
 * to a default-argument constructor found by reflection and cached in constructorRef. toJson
 * writes both keys in a fixed order.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class DescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Description>() {

    /**
     * Filled on the first fromJson call that misses a key and reused after that; volatile so other
     * threads see it, and a race at most repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Description>? = null

    private val options = JsonReader.Options.of(
        "headline",
        "elements",
    )

    private val nullableHeadlineAdapter = moshi.adapter<Headline?>(
        Headline::class.java,
        emptySet(),
        "headline",
    )

    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "elements",
    )

    override fun fromJson(reader: JsonReader): Description {
        var headline: Headline? = null
        var elements: List<String>? = null
        // All bits start set and each key that is read clears its own bit. Both keys give -1 and
        // ~1 and ~2 = -4, while headline alone gives -2, which leaves bit 2 set so the constructor
        // defaults elements.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headline = nullableHeadlineAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null for elements throws, whereas a null for headline is kept; a
                    // repeated key overwrites the earlier value.
                    elements = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("elements", "elements", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // selectName does not consume a name it cannot match, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return Description(
                headline = headline,
                elements = elements as List<String>,
            )
        }
        // Some fields were absent: the synthetic constructor applies the class defaults for them
        val localConstructor = this.constructorRef ?: Description::class.java.getDeclaredConstructor(
            Headline::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(headline, elements, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Description?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("headline")
        nullableHeadlineAdapter.toJson(writer, value_.headline)
        writer.name("elements")
        listOfStringAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Description)"
    }
}
