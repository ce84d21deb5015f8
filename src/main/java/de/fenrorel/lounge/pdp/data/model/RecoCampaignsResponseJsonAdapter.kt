/*
 * Reads and writes RecoCampaignsResponse, whose single property is a list of RecoCampaign kept
 * under open_campaigns. The list is required, so fromJson fails on an absent key or an explicit
 * null instead of building an object.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecoCampaignsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecoCampaignsResponse>() {
    private val options = JsonReader.Options.of("open_campaigns")

    /**
     * Built from the parameterized type List<RecoCampaign> so Moshi supplies a list adapter that
     * decodes each element as a RecoCampaign.
     */
    private val listOfRecoCampaignAdapter: JsonAdapter<List<RecoCampaign>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecoCampaign::class.java), emptySet(), "campaigns")

    override fun toString() = buildString(43) { append("GeneratedJsonAdapter(RecoCampaignsResponse)") }

    override fun fromJson(reader: JsonReader): RecoCampaignsResponse {
        reader.beginObject()
        var campaigns: List<RecoCampaign>? = null
        while (reader.hasNext()) {
            // Only -1 and 0 can come back from a one-name options, so no other branch is needed; a
            // repeated open_campaigns key keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> campaigns = listOfRecoCampaignAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("campaigns", "open_campaigns", reader)
            }
        }
        reader.endObject()
        // campaigns stays null only when the key never appeared, which is reported as a missing
        // property.
        return RecoCampaignsResponse(
            campaigns = campaigns ?: throw Util.missingProperty("campaigns", "open_campaigns", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecoCampaignsResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("open_campaigns")
        listOfRecoCampaignAdapter.toJson(writer, value_.campaigns)
        writer.endObject()
    }
}
