/*
 * Converts ExplainerResponse to and from JSON, requiring title, description and privacy_explainer
 * to be present and non-null. fromJson reads the entries into nullable locals and fails at once
 * when a key holds JSON null; after the object ends it fails on the first key that never appeared,
 * checked in the order title, description, privacy_explainer. toJson writes the same three keys,
 * using privacy_explainer as the JSON name of privacyExplainer.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExplainerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExplainerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "privacy_explainer")
    /**
     * One non-null String adapter serves all three fields since they share a type; a null it
     * returns is checked by hand below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ExplainerResponse {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var privacyExplainer: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit null throws here, naming both the Kotlin property and the JSON
                    // key, instead of being treated like an absent key.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                2 -> {
                    privacyExplainer = stringAdapter.fromJson(reader)
                    if (privacyExplainer == null) {
                        throw Util.unexpectedNull("privacyExplainer", "privacy_explainer", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only the first missing key is reported: with title and description both absent, the
        // error names title alone.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        } else if (privacyExplainer == null) {
            throw Util.missingProperty("privacyExplainer", "privacy_explainer", reader)
        }
        // Past the checks, all three locals are smart-cast to non-null String.
        return ExplainerResponse(title = title, description = description,
            privacyExplainer = privacyExplainer)
    }

    override fun toJson(writer: JsonWriter, value_: ExplainerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("privacy_explainer")
        stringAdapter.toJson(writer, value_.privacyExplainer)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ExplainerResponse)") }
}
