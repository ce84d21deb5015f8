/*
 * Converts a MembershipPageHeader to and from a JSON object with "title", "description" and
 * "logo". All three are nullable, so fromJson never throws for a missing or null key. Unknown keys
 * are skipped, and the logo is handed to the Logo adapter from the same Moshi.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MembershipPageHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipPageHeader>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "logo")

    /**
     * Shared by title and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(

        String::class.java, emptySet(), "title")

    private val nullableLogoAdapter: JsonAdapter<Logo?> = moshi.adapter(

        Logo::class.java, emptySet(), "logo")

    override fun fromJson(reader: JsonReader): MembershipPageHeader {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var logo: Logo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                // A nested logo object is parsed by the Logo adapter, which in turn reads Image
                // objects.
                2 -> logo = nullableLogoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared stays null here.
        return MembershipPageHeader(title, description, logo)
    }

    override fun toJson(writer: JsonWriter, value: MembershipPageHeader?) {
        if (value == null) {
            // Serialising a null header fails; use nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("logo")
        nullableLogoAdapter.toJson(writer, value.logo)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MembershipPageHeader").append(')')
    }
}
