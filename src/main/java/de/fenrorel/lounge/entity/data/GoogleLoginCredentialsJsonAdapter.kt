/*
 * Converts GoogleLoginCredentials to and from a JSON object with five optional fields, using
 * nullable string and boolean adapters taken from the given Moshi instance. fromJson gathers the
 * fields into locals and tracks in a bit mask which defaulted properties appeared. It then uses
 * the ordinary constructor when all of them were present, and otherwise Kotlin's synthetic
 * defaults constructor, which it finds by reflection and caches. toJson writes all five names in a
 * fixed order.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleLoginCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleLoginCredentials>() {

    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "tncConfirmed", "subscribeNewsletter", "password", "authenticationCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "accessToken")

    /**
     * Both boolean properties share this adapter; its boxed type lets a JSON null come back as
     * null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "tncConfirmed")

    /**
     * fromJson sets this lazily, and it is volatile so other threads see the value; concurrent
     * first calls may each look up the constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleLoginCredentials>? = null

    override fun fromJson(reader: JsonReader): GoogleLoginCredentials {
        var accessToken: String? = null
        var tncConfirmed: Boolean? = null
        var subscribeNewsletter: Boolean? = null
        var password: String? = null
        var authenticationCode: String? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This branch leaves the mask alone, so whether accessToken is present never
                // affects which constructor is chosen.
                0 -> accessToken = nullableStringAdapter.fromJson(reader)

                1 -> {
                    tncConfirmed = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null replaces the
                    // default instead of falling back to it.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    subscribeNewsletter = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    authenticationCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is -1 with bits 1 to 4 cleared, reached only when all four defaulted fields
        // were read; a body with just tncConfirmed and password leaves 0xfffffff5 and takes the
        // reflective path.
        if (mask0 == 0xffffffe1.toInt()) {
            return GoogleLoginCredentials(
                    accessToken = accessToken,
                    tncConfirmed = tncConfirmed,
                    subscribeNewsletter = subscribeNewsletter,
                    password = password,
                    authenticationCode = authenticationCode
            )
        } else {
            // The parameters mirror the defaults constructor: the five properties, the int mask
            // saying which of them to replace with defaults, and the marker type, whose slot gets
            // the trailing null.
            val localConstructor: Constructor<GoogleLoginCredentials> = this.constructorRef
                    ?: GoogleLoginCredentials::class.java.getDeclaredConstructor(
                            String::class.java,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    accessToken,
                    tncConfirmed,
                    subscribeNewsletter,
                    password,
                    authenticationCode,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoogleLoginCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even for null properties; the writer's serializeNulls setting decides
        // whether those entries appear.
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

    override fun toString(): String = ("GeneratedJsonAdapter(" + "GoogleLoginCredentials" + ")")
}
