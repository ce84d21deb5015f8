/*
 * Reads an unknown tab element by consuming its whole JSON object and returning a fresh
 * CrossCampaignTabUnknownElementResponse, and writes one back as an empty object. No field
 * survives the round trip.
 */
package de.fenrorel.lounge.ccf.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CrossCampaignTabUnknownElementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CrossCampaignTabUnknownElementResponse>() {

    /**
     * With an empty options table, selectName always returns -1, so every key, type included, goes
     * to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): CrossCampaignTabUnknownElementResponse? {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CrossCampaignTabUnknownElementResponse()
    }

    override fun toJson(writer: JsonWriter, value_: CrossCampaignTabUnknownElementResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes {} whatever the value holds.
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(60).apply {
            append("GeneratedJsonAdapter(CrossCampaignTabUnknownElementResponse)")
        }
        return sb.toString()
    }
}
