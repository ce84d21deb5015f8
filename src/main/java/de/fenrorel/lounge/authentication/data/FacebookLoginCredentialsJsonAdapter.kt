/*
 * Converts FacebookLoginCredentials to and from JSON for Moshi. fromJson collects values into
 * locals and tracks in a bit mask which optional keys appeared; when all appeared it calls the
 * primary constructor, otherwise it calls Kotlin's defaults constructor through a cached
 * reflective handle so absent keys take their declared defaults. accessToken is required and
 * non-null in both directions.
 */
package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.util3.HashUtils

class FacebookLoginCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookLoginCredentials>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken",
        "tncConfirmed",
        "subscribeNewsletter",
        "password")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "accessToken")
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "tncConfirmed")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "password")

    override fun toString(): String {
        return HashUtils.newBuilderWith(46, "GeneratedJsonAdapter(FacebookLoginCredentials)")
    }

    override fun fromJson(reader: JsonReader): FacebookLoginCredentials {
        reader.beginObject()
        var accessToken: String? = null
        var tncConfirmed: Boolean? = null
        var subscribeNewsletter: Boolean? = null
        var password: String? = null
        // Starts with all bits set; reading optional key n clears bit n (values 2, 4, 8), and a
        // bit still set tells the defaults constructor to use that parameter's default. The bit
        // for accessToken is never cleared.
        var mask__ = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    // An explicit JSON null for accessToken fails here at once; a missing key
                    // fails only after the loop.
                    if (accessToken == null) throw Util.unexpectedNull(
                        "accessToken", "accessToken", reader)
                }
                1 -> {
                    tncConfirmed = nullableBooleanAdapter.fromJson(reader)
                    mask__ = mask__ and 2.inv()
                }
                2 -> {
                    subscribeNewsletter = nullableBooleanAdapter.fromJson(reader)
                    mask__ = mask__ and 4.inv()
                }
                3 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask__ = mask__ and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }}}
        reader.endObject()
        // 0xfffffff1 is -1 with bits 2, 4 and 8 cleared, so it means all three optional keys were
        // read. Example: only accessToken and password present gives 0xfffffff7, which takes the
        // reflective branch with the two flags left at their defaults.
        if (mask__ == 0xfffffff1.toInt()) {
            if (accessToken == null) throw Util.missingProperty("accessToken", "accessToken", reader)
            return FacebookLoginCredentials(
                accessToken,
                tncConfirmed,
                subscribeNewsletter,
                password
            )
        } else {
            // The lookup is cached in constructorRef; two threads racing here at worst look it up
            // twice.
            constructorRef = constructorRef ?: FacebookLoginCredentials::class.java
                .getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .apply { constructorRef = this }

            if (accessToken == null) throw Util.missingProperty("accessToken", "accessToken", reader)

            // Arguments are the four values, the mask, and null for the constructor marker
            // parameter.
            return constructorRef!!.newInstance(accessToken,
                tncConfirmed,
                subscribeNewsletter,
                password,
                mask__,
                null)!!
        }
    }

    /**
     * Volatile so a handle stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<FacebookLoginCredentials>? = null

    override fun toJson(writer: JsonWriter, value_: FacebookLoginCredentials?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
}
