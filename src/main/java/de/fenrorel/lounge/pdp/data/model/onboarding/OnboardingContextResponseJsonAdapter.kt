/*
 * Reads and writes OnboardingContextResponse as a JSON object whose options and size_class members
 * are both required and non-null. fromJson reads each member through its own nested adapter, fails
 * at once on an explicit null and skips unknown keys. After the object closes, it fails if either
 * member never appeared. toJson writes both members in a fixed order through the same nested
 * adapters.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class OnboardingContextResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingContextResponse>() {
    /**
     * Index 0 is options and index 1 is size_class, and the when branches in fromJson rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "options",
        "size_class"
    )
    private val onboardingOptionsResponseAdapter: JsonAdapter<OnboardingOptionsResponse> = moshi.adapter(
        OnboardingOptionsResponse::class.java,
        emptySet(), "options"
    )
    private val onboardingSizeClassResponseAdapter: JsonAdapter<OnboardingSizeClassResponse> = moshi.adapter(
        OnboardingSizeClassResponse::class.java,
        emptySet(), "sizeClass"
    )

    override fun fromJson(reader: JsonReader): OnboardingContextResponse {
        // Both locals start as null so that the checks after the loop can tell an absent key from
        // a present one.
        var options: OnboardingOptionsResponse? = null
        var sizeClass: OnboardingSizeClassResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    options = onboardingOptionsResponseAdapter.fromJson(reader)
                    // An explicit null is rejected here with an unexpected-null error. Without
                    // this check the null would surface after the loop as a misleading
                    // missing-property error.
                    if (options == null) {
                        throw Util.unexpectedNull(
                            "options_",
                            "options", reader
                        )
                    }
                }
                1 -> {
                    sizeClass = onboardingSizeClassResponseAdapter.fromJson(reader)
                    if (sizeClass == null) {
                        throw Util.unexpectedNull(
                            "sizeClass",
                            "size_class", reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only when the key never appeared. For example, an object holding only
        // size_class fails here.
        if (options == null) {
            throw Util.missingProperty("options_", "options", reader)
        }
        if (sizeClass == null) {
            throw Util.missingProperty(
                "sizeClass",
                "size_class", reader
            )
        }
        return OnboardingContextResponse(options = options, sizeClass = sizeClass)
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingContextResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        onboardingOptionsResponseAdapter.toJson(writer, value_.options)
        writer.name("size_class")
        onboardingSizeClassResponseAdapter.toJson(writer, value_.sizeClass)
        writer.endObject()
    }

    /**
     * Capacity 47 matches the string: 21 prefix characters, 25 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("OnboardingContextResponse").append(')')
    }
}
