/*
 * Reads and writes TabbedCrossCampaignFilterWrapperResponse as a JSON object with a single "tabs"
 * field. fromJson walks the object's names against a prebuilt options table and hands the tabs
 * array to a list adapter that Moshi resolves with a SkipBadElementsImpl qualifier. Any other key
 * is ignored. An absent or null "tabs" throws a JsonDataException built by Moshi's Util, and
 * toJson writes the list back through the same adapter.
 */
package de.fenrorel.lounge.ccf.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.json3.SkipBadElementsImpl
import app.util3.HashUtils

public class TabbedCrossCampaignFilterWrapperResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TabbedCrossCampaignFilterWrapperResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tabs")

    /**
     * Moshi picks the adapter registered for this qualifier, so element handling in the list is
     * decided there rather than in this class.
     */
    private val listOfCrossCampaignTabContentResponseAtSkipBadElementsAdapter:
        JsonAdapter<List<@JvmSuppressWildcards CrossCampaignTabContentResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CrossCampaignTabContentResponse::class.java),
            setOf(SkipBadElementsImpl(10)), "tabs")

    override fun toString(): String =
        HashUtils.newBuilderWith(62, "GeneratedJsonAdapter(TabbedCrossCampaignFilterWrapperResponse)")

    override fun fromJson(reader: JsonReader): TabbedCrossCampaignFilterWrapperResponse {
        reader.beginObject()
        var tabs: List<CrossCampaignTabContentResponse>? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "tabs" and -1 for any name not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tabs = listOfCrossCampaignTabContentResponseAtSkipBadElementsAdapter.fromJson(reader)
                    // An explicit JSON null fails here. A missing key is caught after the loop
                    // instead. If "tabs" appears twice, the last value wins.
                    if (tabs == null) {
                        throw Util.unexpectedNull("tabs", "tabs", reader)
                    }
                }
            }
        }
        reader.endObject()
        // tabs is still null only if "tabs" never appeared, which gives a missing-property error.
        return TabbedCrossCampaignFilterWrapperResponse(
            tabs = tabs ?: throw Util.missingProperty("tabs", "tabs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TabbedCrossCampaignFilterWrapperResponse?) {
        if (value == null) {
            // Nullable values must go through nullSafe(), which handles null before this method is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tabs")
        listOfCrossCampaignTabContentResponseAtSkipBadElementsAdapter.toJson(writer, value.tabs)
        writer.endObject()
    }
}
