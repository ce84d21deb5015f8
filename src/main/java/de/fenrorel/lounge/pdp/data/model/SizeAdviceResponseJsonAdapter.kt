/*
 * Reads and writes SizeAdviceResponse, mapping the snake_case keys and the key field to the Kotlin
 * properties. type is required: fromJson raises unexpectedNull for an explicit null and
 * missingProperty when the key is absent, checking the latter on both construction paths. Each of
 * the six optional properties clears a mask bit when read. With all six seen the primary
 * constructor runs; otherwise the Kotlin defaults constructor, found by reflection and cached in
 * constructorRef, fills in defaults for the bits still set.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SizeAdviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SizeAdviceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "message",
        "recommended_offset",
        "kind",
        "simple_sku",
        "explainer",
        "key"
    )
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(SizeAdviceResponse)") }
    /**
     * This non-null String adapter is used only for type; the optional strings share
     * nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableExplainerResponseAdapter: JsonAdapter<ExplainerResponse?> =
        moshi.adapter(ExplainerResponse::class.java, emptySet(), "explainer")

    @Volatile
    private var constructorRef: Constructor<SizeAdviceResponse>? = null
    override fun fromJson(reader: JsonReader): SizeAdviceResponse {
        reader.beginObject()
        // Bit k corresponds to the parameter at position k; bit 0 for type is never cleared
        // because type has no default.
        var n = -1
        var type: String? = null
        var message: String? = null
        var recommendedOffset: String? = null
        var kind: String? = null
        var simpleSku: String? = null
        var explainer: ExplainerResponse? = null
        var onboardingAccessKey: String? = null
        while (reader.hasNext()) {
            @Suppress("NestedBlockDepth")
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit null is rejected at once; reading type leaves the mask
                    // untouched.
                    if (type == null) throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // -3 clears bit 1; the later cases clear bits 2 to 6 with -5, -9, -17, -33 and
                    // -65.
                    n = n and -3
                }
                2 -> {
                    recommendedOffset = nullableStringAdapter.fromJson(reader)
                    n = n and -5
                }
                3 -> {
                    kind = nullableStringAdapter.fromJson(reader)
                    n = n and -9
                }
                4 -> {
                    simpleSku = nullableStringAdapter.fromJson(reader)
                    n = n and -17
                }
                5 -> {
                    explainer = nullableExplainerResponseAdapter.fromJson(reader)
                    n = n and -33
                }
                6 -> {
                    onboardingAccessKey = nullableStringAdapter.fromJson(reader)
                    n = n and -65
                }
                else -> {}
            }
        }
        reader.endObject()
        // -127 is -1 with bits 1 to 6 cleared, meaning every optional key was seen; the test is
        // inverted compared with the other adapters, so the reflective branch comes first.
        // Example: only type and kind present gives n = -9, so the other five optional properties
        // take their defaults.
        return if (n != -127) {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Seven property parameters, then the int mask and the DefaultConstructorMarker,
                // in declaration order.
                constructorRef = SizeAdviceResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ExplainerResponse::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // The missing-type check runs before the array is built, so an absent type never
            // reaches the constructor.
            val args = arrayOf(
                type ?: throw Util.missingProperty("type", "type", reader),
                message,
                recommendedOffset,
                kind,
                simpleSku,
                explainer,
                onboardingAccessKey,
                n, null
            )
            // Non-null here because the branch above assigned it when the cache was empty.
            constructorRef!!.newInstance(*args)
        } else SizeAdviceResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            message = message,
            recommendedOffset = recommendedOffset,
            kind = kind,
            simpleSku = simpleSku,
            explainer = explainer,
            onboardingAccessKey = onboardingAccessKey
        )
    }

    override fun toJson(writer: JsonWriter, value_: SizeAdviceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // type is written through the non-null adapter, while the optional properties may carry
        // null values.
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("recommended_offset")
        nullableStringAdapter.toJson(writer, value_.recommendedOffset)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("simple_sku")
        nullableStringAdapter.toJson(writer, value_.simpleSku)
        writer.name("explainer")
        nullableExplainerResponseAdapter.toJson(writer, value_.explainer)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.onboardingAccessKey)
        writer.endObject()
    }
}
