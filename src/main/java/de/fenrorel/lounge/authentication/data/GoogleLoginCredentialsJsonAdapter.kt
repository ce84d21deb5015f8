/*
 * Converts GoogleLoginCredentials to and from JSON for Moshi, with the same mask scheme as the
 * Facebook adapter but five keys. accessToken is nullable and has no default, so it is neither
 * checked for null nor tracked in the mask, and a missing or null accessToken yields null. One
 * nullable string adapter serves accessToken, password and authenticationCode.
 */
package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.util3.HashUtils

class GoogleLoginCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleLoginCredentials>() {
    /**
     * Indices 0 to 4 below follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken",
        "tncConfirmed",
        "subscribeNewsletter","password","authenticationCode")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(), "accessToken")

    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType, setOf(), "tncConfirmed")

    override fun toString(): String {
        return HashUtils.newBuilderWith(44, "GeneratedJsonAdapter(GoogleLoginCredentials)")
    }

    override fun fromJson(reader: JsonReader): GoogleLoginCredentials {
        reader.beginObject()
        var accessToken: String? = null
        var tncConfirmed: Boolean? = null
        var subscribeNewsletter: Boolean? = null
        var password: String? = null
        var authenticationCode: String? = null
        // Reading optional key n clears bit n (2, 4, 8, 0x10); bits still set make the defaults
        // constructor use the declared default for that parameter.
        var mask__ = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No mask bit here: accessToken has no default, so whatever was read, null
                // included, is passed as is.
                0 -> accessToken = nullableStringAdapter.fromJson(
                    reader)
                1 -> {
                    tncConfirmed = nullableBooleanAdapter.fromJson(
                        reader)
                    mask__ = mask__ and 2.inv()
                }
                2 -> {
                    subscribeNewsletter = nullableBooleanAdapter.fromJson(
                        reader)
                    mask__ = mask__ and 4.inv()
                }
                3 -> {
                    password = nullableStringAdapter.fromJson(
                        reader)
                    mask__ = mask__ and 8.inv()
                }
                4 -> {
                    authenticationCode = nullableStringAdapter.fromJson(
                        reader)
                    mask__ = mask__ and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }}}
        reader.endObject()
        // 0xffffffe1 is -1 with bits 2, 4, 8 and 0x10 cleared, meaning every optional key was
        // read. Example: JSON holding accessToken and authenticationCode leaves the mask at
        // 0xffffffef, so the reflective branch runs with the other three optional values
        // defaulted.
        if (mask__ == 0xffffffe1.toInt()) {
            return GoogleLoginCredentials(
                accessToken,
                tncConfirmed,
                subscribeNewsletter,
                password,
                authenticationCode
            )
        } else {
            // The signature lists the five parameter types, then the Int mask and the marker type;
            // the result is cached in the volatile constructorRef for later calls.
            constructorRef = constructorRef ?: GoogleLoginCredentials::class.java
                .getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .apply { constructorRef = this }

            // The trailing null fills the marker parameter.
            return constructorRef!!.newInstance(accessToken,
                tncConfirmed,
                subscribeNewsletter,
                password,
                authenticationCode,
                mask__,
                null)!!

        }
    }

    @Volatile
    private var constructorRef: Constructor<GoogleLoginCredentials>? = null

    override fun toJson(writer: JsonWriter, value_: GoogleLoginCredentials?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written in declaration order; null fields go to the writer as nulls.
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("tncConfirmed")
        nullableBooleanAdapter.toJson(writer, value_.tncConfirmed)
        writer.name("subscribeNewsletter")
        nullableBooleanAdapter.toJson(writer, value_.subscribeNewsletter)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("authenticationCode")
        nullableStringAdapter.toJson(writer, value_.authenticationCode)
        writer.endObject()
    }
}
