/*
 * Reads and writes DeliveryPromiseResponse as a JSON object with text, type and
 * shortened_delivery, skipping any other key. Every property is nullable and has no default, so a
 * missing key and a JSON null both give null. The constructor is therefore called directly, with
 * no mask and no reflection. toJson writes the three keys in a fixed order and throws on a null
 * value.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeliveryPromiseResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<DeliveryPromiseResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("text", "type", "shortened_delivery")

  /**
   * Shared by text and type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * The boxed Boolean keeps shortened_delivery nullable.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isShortenedDelivery")

  override fun fromJson(reader: JsonReader): DeliveryPromiseResponse {
    var text: String? = null
    var type: String? = null
    var isShortenedDelivery: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          text = this.nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          type = this.nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          isShortenedDelivery = this.nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // The unmatched name was not consumed, so it is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryPromiseResponse(
      text = text,
      type = type,
      isShortenedDelivery = isShortenedDelivery
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryPromiseResponse?) {
    val value_: DeliveryPromiseResponse = value ?: throw
      NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("text")
    this.nullableStringAdapter.toJson(writer, value_.text)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value_.type)
    writer.name("shortened_delivery")
    this.nullableBooleanAdapter.toJson(writer, value_.isShortenedDelivery)
    writer.endObject()
  }

  /**
   * 45 is the exact length of the built string.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("DeliveryPromiseResponse").append(')')
  }
}
