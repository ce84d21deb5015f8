/*
 * Reads and writes CrossCampaignTabCategoryElementResponse as a JSON object with id, name and
 * icon_url keys. fromJson walks the object once, matches each name against the prebuilt options
 * table, and hands the value to a typed adapter taken from Moshi; unknown keys are skipped. id and
 * name must be present and non-null: a null value fails while reading, and an absent key fails
 * after the object ends. The inherited type field is neither read nor written.
 */
package de.fenrorel.lounge.ccf.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CrossCampaignTabCategoryElementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CrossCampaignTabCategoryElementResponse>() {

    /**
     * The index order here is what the when branches match: 0 id, 1 name, 2 icon_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): CrossCampaignTabCategoryElementResponse? {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var iconUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // Checked as soon as it is read, so an explicit null fails at that position,
                    // unlike an absent key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                // A JSON null and a missing key both leave iconUrl null.
                2 -> iconUrl = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys, type included, are skipped along with their whole value,
                    // nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that appears twice keeps its last value; only keys never seen reach these checks.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else {
            return CrossCampaignTabCategoryElementResponse(
                id = id,
                name = name,
                iconUrl = iconUrl,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CrossCampaignTabCategoryElementResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon_url")
        // icon_url is written even when null, through the nullable adapter.
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(61).apply {
            append("GeneratedJsonAdapter(CrossCampaignTabCategoryElementResponse)")
        }
        return sb.toString()
    }
}
