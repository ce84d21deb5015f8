/*
 * Reads and writes OnboardingSizeClassResponse as a two-key JSON object, using one String adapter
 * for both key and label. fromJson accepts the keys in any order and skips unknown ones. It throws
 * if either value is null or missing, and toJson writes key and then label.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingSizeClassResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnboardingSizeClassResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "key",
            "label",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): OnboardingSizeClassResponse = with(reader) {
        beginObject()
        var key: String? = null
        var label: String? = null

        while (hasNext()) {
            // Index 0 is key and index 1 is label, following options.
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }

                0 -> key = stringAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("key", "key", this@with)

                1 -> label = stringAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("label", "label", this@with)
            }
        }
        endObject()

        // Example: {"key":"a"} leaves label null, so missingProperty is thrown for label;
        // {"label":null} throws unexpectedNull inside the loop before reaching this point.
        OnboardingSizeClassResponse(
            key = key ?: throw Util.missingProperty("key", "key", this@with),
            label = label ?: throw Util.missingProperty("label", "label", this@with),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingSizeClassResponse?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("key")
        stringAdapter.toJson(this@with, value_.key)
        name("label")
        stringAdapter.toJson(this@with, value_.label)
        endObject()
    }

    /**
     * Capacity 49: 21 for the prefix, 27 for the name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(")
            append("OnboardingSizeClassResponse")
            append(')')
        }
}
