/*
 * Converts CampaignOptionsResponse to and from a JSON object by matching keys against a fixed
 * option list. Reading walks every name in the object, fills one of two local flags, skips
 * anything else, then builds the result. Writing names both keys in a fixed order and hands each
 * value to the same Boolean adapter.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CampaignOptionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignOptionsResponse>() {
  /**
   * selectName returns the index in this list: 0 for is_hidden, 1 for append_brand_name, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "is_hidden", "append_brand_name")
  /**
   * This single nullable Boolean adapter is looked up once and serves both fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHidden")

  override fun fromJson(reader: JsonReader): CampaignOptionsResponse {
    // These stay null until their key is read, so a missing key leaves that field null.
    var isHidden: Boolean? = null
    var appendBrandName: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          isHidden = this.nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          appendBrandName = this.nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Both the name and the value of an unknown key are consumed. For example,
          // {"x":1,"is_hidden":true} gives isHidden=true and appendBrandName=null.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CampaignOptionsResponse(
        isHidden,
        appendBrandName)
  }

  override fun toJson(writer: JsonWriter, value: CampaignOptionsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_hidden")
    this.nullableBooleanAdapter.toJson(writer, value.isHidden)
    writer.name("append_brand_name")
    this.nullableBooleanAdapter.toJson(writer, value.appendBrandName)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(CampaignOptionsResponse)") }
}
