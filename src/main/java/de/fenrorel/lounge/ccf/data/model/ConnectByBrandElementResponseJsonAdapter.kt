/*
 * Turns ConnectByBrandElementResponse into a JSON object with "icon_url" and "filter_categories"
 * keys and back again. Each value is handled by an adapter taken from the given Moshi instance.
 * Reading matches keys by their index in options and skips unknown keys. It fails if categories
 * are null or absent. Writing always emits both keys, so icon_url comes out as null when unset.
 * The inherited "brands" type is neither read nor written here.
 */
package de.fenrorel.lounge.ccf.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConnectByBrandElementResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectByBrandElementResponse>() {

  /**
   * The order here must match the when branches in fromJson: 0 is icon_url, 1 is
   * filter_categories.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "icon_url", 
      "filter_categories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iconUrl")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "categories")

  override fun fromJson(reader: JsonReader): ConnectByBrandElementResponse {
    var iconUrl: String? = null
    var categories: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> iconUrl = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null fails at once with unexpectedNull, while a missing key fails only
        // after the object ends, through missingProperty.
        1 -> categories = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categories", "filter_categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConnectByBrandElementResponse(
        iconUrl = iconUrl,
        categories = categories ?: throw Util.missingProperty("categories", "filter_categories",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConnectByBrandElementResponse?) {
    if (value_ == null) {
      // A null top-level value is rejected here, so callers need nullSafe() to write nullable
      // values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("filter_categories")
    listOfStringAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ConnectByBrandElementResponse)"
}
