/*
 * Converts MembershipStatus to and from JSON. One nullable String adapter is shared by state,
 * title and description, and one nullable Cta adapter is shared by cta and secondaryCta. Reading
 * never fails on a missing or null key: that field just stays null. Writing always emits all five
 * keys, writing null for empty fields.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MembershipStatusJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MembershipStatus>() {

    /**
     * Index order is state 0, title 1, description 2, cta 3 and secondary_cta 4, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "title", "description", "cta",
            "secondary_cta")

    /**
     * Shared by the three String fields, so each of them accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "state")

    private val nullableCtaAdapter: JsonAdapter<Cta?> =
            moshi.adapter<Cta?>(Cta::class.java, emptySet(), "cta")

    override fun fromJson(reader: JsonReader): MembershipStatus {
        var state: String? = null
        var title: String? = null
        var description: String? = null
        var cta: Cta? = null
        var secondaryCta: Cta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins; unknown
            // keys take the -1 branch and are skipped.
            when (reader.selectName(options)) {
                0 -> state = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> cta = nullableCtaAdapter.fromJson(reader)
                4 -> secondaryCta = nullableCtaAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Since no field is required, an empty object {} yields a MembershipStatus with all five
        // fields null.
        return MembershipStatus(
                state = state,
                title = title,
                description = description,
                cta = cta,
                secondaryCta = secondaryCta
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipStatus?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("cta")
        nullableCtaAdapter.toJson(writer, value.cta)
        writer.name("secondary_cta")
        nullableCtaAdapter.toJson(writer, value.secondaryCta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MembershipStatus)"
}
