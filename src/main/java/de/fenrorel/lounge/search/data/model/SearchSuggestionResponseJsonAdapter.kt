/*
 * Converts SearchSuggestionResponse to and from a JSON object with a single nullable phrase key.
 * Unknown keys are skipped, and an object without phrase yields a response whose phrase is null.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [SearchSuggestionResponse]
 * */
class SearchSuggestionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSuggestionResponse>() {

    /**
     * Only phrase is matched, at index 0; every other name falls to the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phrase")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phrase")

    /**
     * The capacity of 46 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(SearchSuggestionResponse)")
    }

    /**
     * A repeated phrase key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): SearchSuggestionResponse {
        var phrase: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phrase = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchSuggestionResponse(
            phrase = phrase
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchSuggestionResponse?) {
        // A null response is rejected; wrap this adapter with nullSafe to emit null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("phrase")
        nullableStringAdapter.toJson(writer, value_.phrase)
        writer.endObject()
    }
}
