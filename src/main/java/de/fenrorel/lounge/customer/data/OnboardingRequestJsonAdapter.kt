/*
 * Converts OnboardingRequest to and from a JSON object with the single key fashion_preference.
 * fromJson looks each name up by index in a prebuilt name table and passes the matching value to a
 * nullable String adapter obtained from Moshi. toJson writes that one key back through the same
 * adapter.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class OnboardingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnboardingRequest>() {
    /**
     * Index 0 in this table is the 0 branch in fromJson, so names and branches must stay in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fashion_preference")

    /**
     * The third argument is the property name Moshi uses in error messages for this field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fashionPreference")

    override fun fromJson(reader: JsonReader): OnboardingRequest {
        // Stays null when the key is absent or holds JSON null; if the key repeats, the last value
        // wins.
        var fashionPreference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fashionPreference = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next name, so
                    // {"fashion_preference":"x","extra":1} yields OnboardingRequest("x").
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OnboardingRequest(
            fashionPreference = fashionPreference,
        )
    }

    override fun toJson(writer: JsonWriter, value: OnboardingRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when the value is null; the writer's serializeNulls setting then
        // decides whether the pair appears.
        writer.name("fashion_preference")
        nullableStringAdapter.toJson(writer, value.fashionPreference)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnboardingRequest)"
}
