/*
 * Reads and writes Content with Moshi. fromJson uses a bit mask to note whether customercare_email
 * appeared. If it did, fromJson calls the primary constructor directly. Otherwise it calls
 * Kotlin's default-argument constructor, found by reflection and cached after first use. toJson
 * always writes the key.
 */
package de.fenrorel.lounge.config.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {

    /**
     * Volatile so that a constructor looked up on one thread is visible to others; threads that
     * race here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Content>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("customercare_email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerCareEmail")

    override fun fromJson(reader: JsonReader): Content {
        var result: Content
        reader.beginObject()
        var customerCareEmail: String? = null
        // a set bit marks a constructor parameter that was absent and keeps its default
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerCareEmail = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, turning -1 into -2 once the key has been read, even when its
                    // value is JSON null.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the only parameter was supplied, so the plain constructor runs; an input of {}
        // leaves -1 and takes the reflective path.
        if (mask0 == -2) {
            result = Content(customerCareEmail)
        } else {
            val localConstructor: Constructor<Content> = this.constructorRef
                ?: Content::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters to replace with defaults;
            // the trailing null fills its marker parameter.
            result = localConstructor.newInstance(customerCareEmail, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Content?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customercare_email")
        nullableStringAdapter.toJson(writer, value.customerCareEmail)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter").append('(').append("Content").append(')')
    }
}
