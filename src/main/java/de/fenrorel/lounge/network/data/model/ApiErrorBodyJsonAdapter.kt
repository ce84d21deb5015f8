/*
 * Converts ApiErrorBody to and from JSON with Moshi, using the names code, status, message and
 * rawBody. fromJson clears one bit of mask0 for each of those names it reads and skips every other
 * name. When all four are present it calls the primary constructor directly. Otherwise it passes
 * the mask to a reflective constructor so that absent properties take their declared defaults, and
 * it caches that constructor in constructorRef. toJson writes every property, nulls included.
 */
package de.fenrorel.lounge.network.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiErrorBodyJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ApiErrorBody>() {

    /**
     * Each name's index here is the value selectName returns below, so reordering these names
     * breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "status",
        "message",
        "rawBody"
    )
    /**
     * One adapter is shared by code, status and message. The name given is only used in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rawBody")

    @Volatile
    private var constructorRef: Constructor<ApiErrorBody>? = null

    override fun fromJson(reader: JsonReader): ApiErrorBody {
        var code: String? = null
        var status: String? = null
        var message: String? = null
        var rawBody: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        // Unknown names are dropped, and a name seen twice keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // A null for rawBody throws, because its type is non-null and an explicit null
                    // does not mean "absent".
                    rawBody =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rawBody",
                            "rawBody",
                            reader
                        )
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties were present, so no defaults are needed
        if (mask0 == -16) {
            // Reached when bits 1, 2, 4 and 8 are all cleared, which turns -1 into -16.
            return ApiErrorBody(
                code,
                status,
                message,
                rawBody as String
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<ApiErrorBody> =
            this.constructorRef ?: ApiErrorBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON holding only message clears bit 4, so mask0 is -5. The constructor then
        // fills code and status with null and rawBody with "" while keeping the parsed message.
        return localConstructor.newInstance(
            code,
            status,
            message,
            rawBody,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiErrorBody?) {
        // Writing a null value needs nullSafe(), and the error message says so.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("rawBody")
        this.stringAdapter.toJson(writer, value_.rawBody)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(ApiErrorBody)")
        }
    }
}
