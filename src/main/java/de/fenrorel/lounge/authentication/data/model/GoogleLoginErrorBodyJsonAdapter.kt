/*
 * Parses the accessToken object. When the key is absent, it falls back to Kotlin's synthetic
 * defaults constructor so the declared default still applies.
 */
package de.fenrorel.lounge.authentication.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class GoogleLoginErrorBodyJsonAdapter(
        moshi: com.squareup.moshi.Moshi
) : JsonAdapter<GoogleLoginErrorBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken")
    /**
     * Nullable adapter, so a JSON null for accessToken is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * Caches the reflective constructor lookup across threads. A race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleLoginErrorBody>? = null

    public override fun toString(): kotlin.String = buildString(42) { append("GeneratedJsonAdapter(GoogleLoginErrorBody)") }

    public override fun fromJson(reader: JsonReader): GoogleLoginErrorBody {
        var accessToken0: kotlin.String? = null
        // Bit 0 stays set while accessToken is unseen. A set bit tells the defaults constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken0 = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, so mask0 becomes 0xfffffffe (-2).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"accessToken":"a"} gives -2 and takes the direct call. {} leaves -1 and goes
        // reflective, where accessToken gets its default.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GoogleLoginErrorBody(
                    accessToken = accessToken0
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GoogleLoginErrorBody> = this.constructorRef ?:
                    GoogleLoginErrorBody::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot of the synthetic
            // constructor.
            localConstructor.newInstance(
                    accessToken0,
                    mask0,
                    null
            )
        }
    }

    /**
     * Always writes accessToken, even when it is null.
     */
    public override fun toJson(writer: JsonWriter, value_: GoogleLoginErrorBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
