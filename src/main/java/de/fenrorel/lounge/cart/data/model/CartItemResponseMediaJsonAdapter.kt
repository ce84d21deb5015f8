/*
 * Reads and writes one cart item media object, mapping the keys media_type, path and alt_text to
 * mediaType, path and altText. Every property is nullable and has no default, so fromJson needs no
 * mask or reflection. It fills three locals, skips unknown keys and calls the constructor
 * directly, with absent keys becoming null. toJson writes the three keys in the same order.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class CartItemResponseMediaJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartItemResponseMedia>() {
  private val options: Options = Options.of("media_type", "path", "alt_text")

  private val nullableMediaTypeAdapter: JsonAdapter<MediaType?> =
      moshi.adapter(MediaType::class.java, emptySet(), "mediaType")

  /**
   * This one nullable string adapter serves both path and alt_text.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  override fun fromJson(reader: JsonReader): CartItemResponseMedia {
    var mediaType: MediaType? = null
    var path: String? = null
    var altText: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null and a missing key yield the same null value; a repeated key keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> mediaType = nullableMediaTypeAdapter.fromJson(reader)
        1 -> path = nullableStringAdapter.fromJson(reader)
        2 -> altText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartItemResponseMedia(
        mediaType = mediaType,
        path = path,
        altText = altText
    )
  }

  /**
   * A null value throws instead of writing JSON null; all three keys are written even when their
   * values are null.
   */
  override fun toJson(writer: JsonWriter, value_: CartItemResponseMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("media_type")
    nullableMediaTypeAdapter.toJson(writer, value_.mediaType)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("alt_text")
    nullableStringAdapter.toJson(writer, value_.altText)
    writer.endObject()
  }

  /**
   * The capacity 43 is the length of the appended name.
   */
  override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(CartItemResponseMedia)") }
}
