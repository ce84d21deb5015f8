/*
 * Converts CancellationArticleDetail to and from a JSON object keyed "id", "accepted" and
 * "details". fromJson keeps each field in a nullable local as keys are matched against options. It
 * builds the object only after endObject, so missing keys can be detected there. toJson writes all
 * three keys in a fixed order. id and accepted are mandatory, while details may be null or absent.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancellationArticleDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CancellationArticleDetail>() {

    /**
     * The positions here are the selectName results handled in fromJson: 0 is id, 1 is accepted, 2
     * is details.
     */
    private val options = JsonReader.Options.of("id", "accepted", "details")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "accepted")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "details")

    override fun fromJson(reader: JsonReader): CancellationArticleDetail {
        var id: String? = null
        var accepted: Boolean? = null
        var details: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The lambda throws its own exception before requireNotNull builds one, so a JSON
                // null for id surfaces as Moshi's unexpectedNull error rather than
                // IllegalArgumentException.
                0 -> id = requireNotNull(
                    stringAdapter.fromJson(reader)
                ) { throw Util.unexpectedNull("id", "id", reader) }
                1 -> accepted = requireNotNull(
                    booleanAdapter.fromJson(reader)
                ) { throw Util.unexpectedNull("accepted", "accepted", reader) }
                2 -> details = nullableStringAdapter.fromJson(reader)
                else -> {
                    // The else branch covers an unknown name (-1): skipName then skipValue discard
                    // the whole key and value pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, {"accepted":true} fails
        // here with missingProperty for id.
        return CancellationArticleDetail(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancellationArticleDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("accepted")
        booleanAdapter.toJson(writer, value_.accepted)
        writer.name("details")
        // details is written even when null, so the output always has all three keys.
        nullableStringAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancellationArticleDetail)"
}
