/*
 * Handles SignOnCredentials as a JSON object with no mapped keys. Reading skips every name and
 * value, then returns an instance with both transient flags at their false defaults, and writing
 * always produces an empty object.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SignOnCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<SignOnCredentials>() {

    @Volatile
    private var constructorRef: Constructor<SignOnCredentials>? = null

    /**
     * With no names in the options, selectName answers -1 for each key, so every entry takes the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): SignOnCredentials {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are transient, so the defaults are used.
        return SignOnCredentials()
    }

    override fun toJson(writer: JsonWriter, value_: SignOnCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "SignOnCredentials" + ")")
}
