/*
 * Converts PlusCampaignsResponse to and from JSON, reusing one nullable list adapter for both
 * campaign lists because they share the element type CampaignResponse. Reading accepts keys in any
 * order and leaves a missing or null list as null. Writing emits both keys, as null when a list is
 * null.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse

class PlusCampaignsResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PlusCampaignsResponse>() {

    /**
     * open_campaigns is index 0 and upcoming_campaigns is index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("open_campaigns", "upcoming_campaigns")

    /**
     * Labelled openCampaigns but also used for upcomingCampaigns.
     */
    private val nullableListOfCampaignResponseAdapter: JsonAdapter<List<CampaignResponse>?> =
        moshi.adapter<List<CampaignResponse>?>(
            Types.newParameterizedType(List::class.java, CampaignResponse::class.java), emptySet(), "openCampaigns")


    override fun fromJson(reader: JsonReader): PlusCampaignsResponse {
        var openCampaigns: List<CampaignResponse>? = null
        var upcomingCampaigns: List<CampaignResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON array gives an empty list, which differs from the null produced by
                // a missing key or a JSON null.
                0 -> openCampaigns = nullableListOfCampaignResponseAdapter.fromJson(reader)
                1 -> upcomingCampaigns = nullableListOfCampaignResponseAdapter.fromJson(reader)
                -1 -> {
                    // skipName consumes the unmatched key, and skipValue then consumes its whole
                    // value, including nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlusCampaignsResponse(
                openCampaigns = openCampaigns,
                upcomingCampaigns = upcomingCampaigns
        )
    }

    override fun toJson(writer: JsonWriter, value: PlusCampaignsResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("open_campaigns")
        nullableListOfCampaignResponseAdapter.toJson(writer, value.openCampaigns)
        writer.name("upcoming_campaigns")
        nullableListOfCampaignResponseAdapter.toJson(writer, value.upcomingCampaigns)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlusCampaignsResponse)"
}
