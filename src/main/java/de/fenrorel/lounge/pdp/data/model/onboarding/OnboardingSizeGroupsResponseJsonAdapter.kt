/*
 * Reads and writes OnboardingSizeGroupsResponse as a JSON object with a required label and a
 * required sizes list. The list is decoded through a Moshi adapter that is requested with a
 * SkipBadElementsImpl qualifier and built once here, so element handling depends on what is
 * registered for that qualifier. fromJson scans the keys in any order and skips unknown ones. It
 * throws if either value is null or absent.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import app.json3.SkipBadElementsImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OnboardingSizeGroupsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnboardingSizeGroupsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "label",
            "sizes",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    private val listOfOnboardingItemResponseAtSkipBadElementsAdapter: JsonAdapter<List<OnboardingItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OnboardingItemResponse::class.java),
            setOf(SkipBadElementsImpl(7)),
            "sizes",
        )

    override fun fromJson(reader: JsonReader): OnboardingSizeGroupsResponse = with(reader) {
        beginObject()
        var label: String? = null
        var sizes: List<OnboardingItemResponse>? = null

        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }

                0 -> label = stringAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("label", "label", this@with)

                // A JSON null for sizes throws unexpectedNull at once instead of waiting for the
                // end of the object.
                1 -> sizes = listOfOnboardingItemResponseAtSkipBadElementsAdapter.fromJson(this@with)
                    ?: throw Util.unexpectedNull("sizes", "sizes", this@with)
            }
        }
        endObject()

        // If either key is absent, missingProperty is thrown, with label checked first.
        OnboardingSizeGroupsResponse(
            label = label ?: throw Util.missingProperty("label", "label", this@with),
            sizes = sizes ?: throw Util.missingProperty("sizes", "sizes", this@with),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingSizeGroupsResponse?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes label and then sizes, since null input was already rejected above.
        beginObject()
        name("label")
        stringAdapter.toJson(this@with, value_.label)
        name("sizes")
        listOfOnboardingItemResponseAtSkipBadElementsAdapter.toJson(this@with, value_.sizes)
        endObject()
    }

    /**
     * Capacity 50: 21 for the prefix, 28 for the name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(")
            append("OnboardingSizeGroupsResponse")
            append(')')
        }
}
