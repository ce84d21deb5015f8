/*
 * Converts RecoCampaignImages to and from a JSON object whose only known key is campaigns.
 * fromJson skips every other entry and delegates the list to an adapter for
 * List<CampaignImageResponse>; toJson writes the campaigns key through that same adapter.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.fenrorel.lounge.solnomex.data.model.CampaignImageResponse

class RecoCampaignImagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecoCampaignImages>() {
    private val options: JsonReader.Options = JsonReader.Options.of("campaigns")

    private val nullableListOfCampaignImageResponseAdapter: JsonAdapter<List<CampaignImageResponse>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, CampaignImageResponse::class.java), emptySet(), "campaigns")

    override fun fromJson(reader: JsonReader): RecoCampaignImages {
        reader.beginObject()
        // Stays null when the key is absent or explicitly null, which the nullable property
        // accepts without any check.
        var campaigns: List<CampaignImageResponse>? = null
        while (reader.hasNext()) {
            // Index 0 is campaigns; -1 marks any other name, whose name and value are both skipped
            // so the reader sits on the next entry.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> campaigns = nullableListOfCampaignImageResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RecoCampaignImages(
            campaigns = campaigns
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecoCampaignImages?) {
        // Null input is refused; writing a JSON null needs this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaigns")
        nullableListOfCampaignImageResponseAdapter.toJson(writer, value_.campaigns)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(RecoCampaignImages)") }
}
