/*
 * Converts SearchSuggestionsListResponse to and from a JSON object with one suggestions key
 * holding an array. The array is handled by a Moshi list adapter that converts each element
 * through the adapter Moshi supplies for SearchSuggestionResponse. A missing key or a JSON null
 * leaves suggestions null rather than an empty list.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [SearchSuggestionsListResponse]
 * */
class SearchSuggestionsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSuggestionsListResponse>() {

    /**
     * Index 0 is the only matched name; everything else is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

    /**
     * The parameterized List type makes Moshi return a collection adapter for
     * SearchSuggestionResponse elements, so each array entry is parsed by the element adapter.
     */
    private val nullableListOfSearchSuggestionResponseAdapter:
            JsonAdapter<List<SearchSuggestionResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SearchSuggestionResponse::class.java
        ), emptySet(), "suggestions"
    )

    /**
     * The capacity of 51 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(SearchSuggestionsListResponse)")
    }

    /**
     * An object without suggestions produces a response with suggestions null.
     */
    override fun fromJson(reader: JsonReader): SearchSuggestionsListResponse {
        var suggestions: List<SearchSuggestionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> suggestions =
                    nullableListOfSearchSuggestionResponseAdapter.fromJson(
                        reader
                    )

                -1 -> {
                    // Unknown keys and their values, nested or not, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchSuggestionsListResponse(suggestions = suggestions)
    }

    override fun toJson(writer: JsonWriter, value_: SearchSuggestionsListResponse?) {
        // A null response is rejected; nullSafe is needed to write null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("suggestions")
        nullableListOfSearchSuggestionResponseAdapter.toJson(
            writer, value_.suggestions
        )
        writer.endObject()
    }
}
