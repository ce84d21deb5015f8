/*
 * Converts FacebookLoginCredentials to and from JSON, where accessToken is required and the other
 * three properties are nullable and have constructor defaults. fromJson records in an int mask
 * which of the defaulted keys were present. If all were present it calls the primary constructor.
 * Otherwise it reflects Kotlin's synthetic defaults constructor and passes the mask, so absent
 * parameters take their declared defaults.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacebookLoginCredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookLoginCredentials>() {
    @Volatile
    private var constructorRef: Constructor<FacebookLoginCredentials>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "tncConfirmed",
            "subscribeNewsletter", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")

    /**
     * javaObjectType requests the boxed Boolean, so this adapter can read and write null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tncConfirmed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "password")

    override fun fromJson(reader: JsonReader): FacebookLoginCredentials {
        var accessToken: String? = null
        var tncConfirmed: Boolean? = null
        var subscribeNewsletter: Boolean? = null
        var password: String? = null
        // A bit is cleared for each parameter with a default value that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "accessToken", reader)
                1 -> {
                    tncConfirmed = nullableBooleanAdapter.fromJson(reader)
                    // Bit value 2 stands for the second constructor parameter. The bit is cleared
                    // even when the JSON value is null, so an explicit null is kept and not
                    // replaced by the default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    subscribeNewsletter = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three defaulted keys present, -1 with bits 2, 4 and 8 cleared gives -1 - 14 =
        // -15. If only tncConfirmed is missing, the mask stays -13 and the reflective path below
        // runs.
        if (mask == -15) {
            // All parameters with defaults were read, call the constructor directly.
            return FacebookLoginCredentials(
                    accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                    tncConfirmed, subscribeNewsletter, password
            )
        }
        // Otherwise let the synthetic defaults constructor fill in the missing values.
        val localConstructor: Constructor<FacebookLoginCredentials> = this.constructorRef
                ?: FacebookLoginCredentials::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which parameters to default, and the final null
        // fills its DefaultConstructorMarker slot. accessToken is checked first here as well, so a
        // missing token fails the same way on both paths.
        return localConstructor.newInstance(
                accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                tncConfirmed, subscribeNewsletter, password, mask, null
        )
    }

    /**
     * All four keys are written in declaration order, and null values are passed to the nullable
     * adapters rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: FacebookLoginCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("tncConfirmed")
        nullableBooleanAdapter.toJson(writer, value_.tncConfirmed)
        writer.name("subscribeNewsletter")
        nullableBooleanAdapter.toJson(writer, value_.subscribeNewsletter)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FacebookLoginCredentials)"
}
