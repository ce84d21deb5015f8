/*
 * Reads and writes OnboardingItemResponse as a JSON object with required, non-null id and display
 * strings. Both members share one non-null string adapter. fromJson rejects explicit nulls as it
 * reads them and skips unknown keys. After the object ends, it throws if either key never
 * appeared, so a returned item always carries both values.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class OnboardingItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingItemResponse>() {
    /**
     * The order fixes the branch indices: 0 for id and 1 for display.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "display")
    /**
     * One adapter serves both id and display, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): OnboardingItemResponse {
        var id: String? = null
        var display: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A duplicate id key replaces the earlier value, while a null value fails
                    // immediately.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    display = stringAdapter.fromJson(reader)
                    if (display == null) {
                        throw Util.unexpectedNull("display", "display", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only a display value ends here with a missing-property
        // error for id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (display == null) {
            throw Util.missingProperty("display", "display", reader)
        }
        return OnboardingItemResponse(id = id, display = display)
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("display")
        stringAdapter.toJson(writer, value_.display)
        writer.endObject()
    }

    /**
     * Capacity 44 is 21 prefix characters, plus 22 for the class name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OnboardingItemResponse").append(')')
    }
}
