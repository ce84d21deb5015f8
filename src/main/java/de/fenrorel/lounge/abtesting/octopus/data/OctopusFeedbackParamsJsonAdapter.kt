/*
 * Reads and writes OctopusFeedbackParams as a JSON object with keys context, used_variant and
 * reason, handing each value to an adapter obtained from Moshi. fromJson fills nullable locals in
 * whatever order keys arrive and skips unknown keys; all three fields are required, so a null or
 * missing one throws. toJson always emits the keys in the order context, used_variant, reason.
 */
package de.fenrorel.lounge.abtesting.octopus.data

import de.fenrorel.lounge.abtesting.octopus.OctopusErrorCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OctopusFeedbackParamsJsonAdapter(moshi: Moshi) : JsonAdapter<OctopusFeedbackParams>() {
    /**
     * Positions here are what selectName returns and must match the 0, 1 and 2 branches below.
     */
    private val options = JsonReader.Options.of("context", "used_variant", "reason")
    /**
     * A parameterized type is needed so the list adapter knows its elements are
     * OctopusFeedbackPair; each element goes through Moshi's adapter for that type.
     */
    private val listOfOctopusFeedbackPairAdapter = moshi.adapter<List<OctopusFeedbackPair>>(
        Types.newParameterizedType(
            List::class.java, OctopusFeedbackPair::class.java
        ), emptySet<Annotation>(), "context"
    )
    /**
     * Labelled with the property name variant; the JSON key is used_variant, and the errors below
     * report both names.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "variant")
    private val octopusErrorCodeAdapter =
        moshi.adapter<OctopusErrorCode>(OctopusErrorCode::class.java, emptySet<Annotation>(), "reason")

    override fun fromJson(reader: JsonReader): OctopusFeedbackParams {
        reader.beginObject()
        var context: List<OctopusFeedbackPair>? = null
        var variant: String? = null
        var reason: OctopusErrorCode? = null
        // Example: keys reason, context, used_variant in that order take branches 2, 0 and 1; an
        // empty array for context gives an empty list, which passes the null check.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    context = listOfOctopusFeedbackPairAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "context",
                            "context",
                            reader
                        )
                }
                1 -> {
                    variant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "variant",
                        "used_variant",
                        reader
                    )
                }
                2 -> {
                    reason = octopusErrorCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reason",
                            "reason",
                            reader
                        )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so an object lacking both context and
        // reason throws for context.
        return OctopusFeedbackParams(
            context = context ?: throw Util.missingProperty(
                "context",
                "context",
                reader
            ),
            variant = variant ?: throw Util.missingProperty(
                "variant",
                "used_variant",
                reader
            ),
            reason = reason ?: throw Util.missingProperty(
                "reason",
                "reason",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: OctopusFeedbackParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        listOfOctopusFeedbackPairAdapter.toJson(writer, value_.context)
        writer.name("used_variant")
        stringAdapter.toJson(writer, value_.variant)
        writer.name("reason")
        octopusErrorCodeAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("OctopusFeedbackParams")
        append(')')
    }
}
