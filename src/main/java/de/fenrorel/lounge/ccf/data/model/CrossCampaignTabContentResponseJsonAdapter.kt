/*
 * Reads and writes CrossCampaignTabContentResponse as a JSON object with tab_id and elements keys.
 * The elements adapter is looked up from Moshi for List<CrossCampaignTabElementResponse> with a
 * SkipBadElements qualifier, so whichever factory handles that annotation decides how elements are
 * decoded and which element subclass each one becomes. Both fields are required: an explicit null
 * fails at once, and a missing key fails once the object closes. Unknown keys are skipped.
 */
package de.fenrorel.lounge.ccf.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import de.fenrorel.lounge.json.SkipBadElements

class CrossCampaignTabContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CrossCampaignTabContentResponse>() {

    /**
     * Indexes 0 and 1 map to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tab_id", "elements")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tabId")

    /**
     * Looked up when the adapter is constructed, so a Moshi instance with no adapter for this
     * qualified type fails then, not on the first parse.
     */
    private val listOfCrossCampaignTabElementResponseAtSkipBadElementsAdapter: JsonAdapter<List<CrossCampaignTabElementResponse>> =
        moshi.adapter<List<CrossCampaignTabElementResponse>>(
            Types.newParameterizedType(
                List::class.java,
                CrossCampaignTabElementResponse::class.java,
            ),
            setOf(SkipBadElements()),
            "elements",
        )

    override fun fromJson(reader: JsonReader): CrossCampaignTabContentResponse? {
        reader.beginObject()
        var tabId: String? = null
        var elements: List<CrossCampaignTabElementResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tabId = stringAdapter.fromJson(reader)
                    if (tabId == null) throw Util.unexpectedNull("tabId", "tab_id", reader)
                }

                1 -> {
                    elements = listOfCrossCampaignTabElementResponseAtSkipBadElementsAdapter.fromJson(reader)
                    // Any null the list adapter returns is rejected, with both the property name
                    // and the JSON key in the message.
                    if (elements == null) throw Util.unexpectedNull("elements", "elements", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // tabId is checked first, so an object missing both keys reports tab_id.
        if (tabId == null) {
            throw Util.missingProperty("tabId", "tab_id", reader)
        } else if (elements == null) {
            throw Util.missingProperty("elements", "elements", reader)
        } else {
            return CrossCampaignTabContentResponse(tabId, elements)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CrossCampaignTabContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tab_id")
        stringAdapter.toJson(writer, value_.tabId)
        writer.name("elements")
        // Writing goes through the same qualified adapter, so the element output format is that
        // factory's.
        listOfCrossCampaignTabElementResponseAtSkipBadElementsAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(53).apply {
            append("GeneratedJsonAdapter(CrossCampaignTabContentResponse)")
        }
        return sb.toString()
    }
}
