/*
 * Converts AkamaiErrorBody to and from JSON with Moshi, using the names edge_error, ref_id and
 * rawBody. fromJson notes in a bit mask which of those names appeared. When all three appear it
 * calls the primary constructor. Otherwise it calls a reflective constructor that fills the
 * missing properties with their defaults, and it caches that constructor for later calls. toJson
 * always writes all three names, including null values.
 */
package de.fenrorel.lounge.network.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AkamaiErrorBodyJsonAdapter constructor(moshi: Moshi) : JsonAdapter<AkamaiErrorBody>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so this order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "edge_error",
        "ref_id",
        "rawBody"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "edgeError")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rawBody")

    @Volatile
    private var constructorRef: Constructor<AkamaiErrorBody>? = null

    override fun fromJson(reader: JsonReader): AkamaiErrorBody {
        var edgeError: String? = null
        var referenceId: String? = null
        // Stays null only when rawBody is absent, and the mask then tells the constructor to use
        // the empty-string default.
        var rawBody: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name is read again and overwrites the earlier value. -1 marks a name not
            // in options, whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> {
                    edgeError = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    referenceId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null here throws instead of falling back to the default, because
                    // rawBody is a non-null String.
                    rawBody =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rawBody",
                            "rawBody",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties were present, so no defaults are needed
        if (mask0 == -8) {
            // With bits 1, 2 and 4 cleared, -1 becomes -8. The cast holds because reaching this
            // point means rawBody was read as non-null.
            return AkamaiErrorBody(
                edgeError,
                referenceId,
                rawBody as String
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<AkamaiErrorBody> =
            this.constructorRef ?: AkamaiErrorBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: a body with only edge_error leaves mask0 at -1 and not 1, which is -2, so
        // referenceId becomes null and rawBody becomes "" by default. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            edgeError,
            referenceId,
            rawBody,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AkamaiErrorBody?) {
        // Null is rejected here. The nullSafe() wrapper writes JSON null before this adapter is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edge_error")
        this.nullableStringAdapter.toJson(writer, value_.edgeError)
        writer.name("ref_id")
        this.nullableStringAdapter.toJson(writer, value_.referenceId)
        writer.name("rawBody")
        this.stringAdapter.toJson(writer, value_.rawBody)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(AkamaiErrorBody)")
        }
    }
}
