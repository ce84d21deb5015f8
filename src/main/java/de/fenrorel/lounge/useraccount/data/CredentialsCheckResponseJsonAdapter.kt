/*
 * Reads and writes CredentialsCheckResponse as a JSON object with the keys "category" and
 * "description", using one nullable String adapter for both. fromJson leaves any absent or null
 * key as null and skips unknown keys, so any JSON object decodes without error. toJson writes both
 * names in fixed order and passes each value, null or not, to the same String adapter.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CredentialsCheckResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialsCheckResponse>() {
	/**
	 * Positions here are the indices selectName returns: 0 for "category" and 1 for "description",
	 * matching the when branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("category", "description")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
		emptySet(), "credentialsCategory")

	override fun fromJson(reader: JsonReader): CredentialsCheckResponse {
		var credentialsCategory: String? = null
		var description: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> credentialsCategory = nullableStringAdapter.fromJson(reader)
				1 -> description = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CredentialsCheckResponse(
			credentialsCategory = credentialsCategory,
			description = description
		)
	}

	override fun toJson(writer: JsonWriter, value: CredentialsCheckResponse?) {
		if (value == null) {
			// Only a null top-level object is rejected; null field values go on to the String
			// adapter.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("category")
		nullableStringAdapter.toJson(writer, value.credentialsCategory)
		writer.name("description")
		nullableStringAdapter.toJson(writer, value.description)
		writer.endObject()
	}

	override fun toString(): String = buildString(46) {
		append("GeneratedJsonAdapter(").append("CredentialsCheckResponse").append(')')
	}
}
