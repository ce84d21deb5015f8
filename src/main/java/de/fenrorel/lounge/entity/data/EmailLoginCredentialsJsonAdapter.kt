/*
 * Converts EmailLoginCredentials to and from JSON with Moshi. fromJson collects the four JSON
 * keys, requires email and password, and records in mask0 whether the two optional flags appeared.
 * It calls the plain constructor when both flags appeared and otherwise the reflective defaults
 * constructor cached in constructorRef. toJson writes the same four keys and leaves out
 * isZalandoLogin.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailLoginCredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailLoginCredentials>() {
    /**
     * Index order here must match the when branches in fromJson; isZalandoLogin has no entry, so a
     * key by that name is skipped as unknown.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "password", "tncConfirmed", "subscribeNewsletter")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "tncConfirmed")

    @Volatile
    private var constructorRef: Constructor<EmailLoginCredentials>? = null

    override fun fromJson(reader: JsonReader): EmailLoginCredentials? {
        var email: String? = null
        var password: String? = null
        var tncConfirmed: Boolean? = null
        var subscribeNewsletter: Boolean? = null
        // Only bits 2 and 3 are ever cleared here; bits 0 and 1 belong to the required values, and
        // bit 4, for isZalandoLogin, stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for email or password throws unexpectedNull at once; an absent
                // key is only caught after endObject.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)

                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)

                2 -> {
                    tncConfirmed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    subscribeNewsletter = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 3 cleared is -1 - 4 - 8 = -13, meaning both optional flags were
        // present; the direct call then leaves isZalandoLogin at its default false.
        return if (mask0 == -13) {
            if (email == null) {
                throw Util.missingProperty("email", "email", reader)
            }
            if (password == null) {
                throw Util.missingProperty("password", "password", reader)
            }

            EmailLoginCredentials(
                email, password, tncConfirmed, subscribeNewsletter)
        } else {
            // The parameter types are the four JSON properties, the primitive boolean for
            // isZalandoLogin, then the Int mask and the marker of the Kotlin defaults constructor.
            val localConstructor = constructorRef ?: EmailLoginCredentials::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean.TYPE,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The false passed for isZalandoLogin is replaced by its declared default because bit
            // 4 of mask0 is still set; e.g. JSON with only email and password leaves mask0 at -1,
            // so both flags get their defaults too.
            localConstructor.newInstance(email ?: throw Util.missingProperty("email", "email", reader),
                    password ?: throw Util.missingProperty("password", "password", reader),
                    tncConfirmed, subscribeNewsletter, false, mask0, null)
        }
    }

    /**
     * Rejects a null value; the adapter must be wrapped with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: EmailLoginCredentials?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // isZalandoLogin is never written, in line with its @Transient marking.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("tncConfirmed")
        nullableBooleanAdapter.toJson(writer, value.tncConfirmed)
        writer.name("subscribeNewsletter")
        nullableBooleanAdapter.toJson(writer, value.subscribeNewsletter)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "EmailLoginCredentials)"
    }
}
