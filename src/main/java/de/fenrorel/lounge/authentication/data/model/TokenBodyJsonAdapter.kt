/*
 * Parses a token payload object with a required exp number and an optional acr string. A bit mask
 * records whether acr appeared, which decides between the plain constructor and the synthetic
 * defaults constructor. exp has no default, so it has no mask bit and is enforced in both
 * branches.
 */
package de.fenrorel.lounge.authentication.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class TokenBodyJsonAdapter(
        moshi: com.squareup.moshi.Moshi
) : JsonAdapter<TokenBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("exp", "acr")
    /**
     * Primitive long adapter: a JSON null for exp cannot map to it and is rejected below.
     */
    private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "exp")
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(String::class.java, emptySet(), "authContextReference")

    @Volatile
    private var constructorRef: Constructor<TokenBody>? = null

    public override fun toString(): kotlin.String = buildString(31) { append("GeneratedJsonAdapter(TokenBody)") }

    public override fun fromJson(reader: JsonReader): TokenBody {
        var exp0: kotlin.Long? = null
        var authContextReference1: kotlin.String? = null
        // Only bit 1, for the second constructor parameter, is ever cleared, because only acr has
        // a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null exp throws unexpectedNull. An absent exp is caught at
                    // construction with missingProperty.
                    exp0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp", reader)
                }
                1 -> {
                    authContextReference1 = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, so mask0 becomes 0xfffffffd (-3).
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"exp":5,"acr":"x"} leaves -3 and builds TokenBody(5, "x") directly. {"exp":5}
        // keeps -1 and goes reflective, which gives acr its default.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TokenBody(
                    exp = exp0 ?: throw Util.missingProperty("exp", "exp", reader),
                    authContextReference = authContextReference1
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<TokenBody> = this.constructorRef ?:
                    TokenBody::class.java.getDeclaredConstructor(kotlin.Long::class.javaPrimitiveType, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed as-is. Its set bit 1 makes Kotlin substitute the default for
            // authContextReference.
            localConstructor.newInstance(
                    exp0 ?: throw Util.missingProperty("exp", "exp", reader),
                    authContextReference1,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes exp and acr in that order, with acr present even when null.
     */
    public override fun toJson(writer: JsonWriter, value_: TokenBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exp")
        longAdapter.toJson(writer, value_.exp)
        writer.name("acr")
        nullableStringAdapter.toJson(writer, value_.authContextReference)
        writer.endObject()
    }
}
