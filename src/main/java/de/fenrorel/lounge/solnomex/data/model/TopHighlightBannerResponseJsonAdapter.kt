/*
 * Converts between JSON objects and TopHighlightBannerResponse with Moshi, reading six known keys
 * into locals, skipping others, and writing the same six keys back in a fixed order. Only the two
 * image fields have defaults, so fromJson records in a bit mask which of them appeared. It picks
 * the plain constructor when both did, or a cached reflective defaults constructor otherwise.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopHighlightBannerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TopHighlightBannerResponse>() {

  /**
   * Order sets the when branches in fromJson: selectName returns 0 for "id" through 5 for
   * "vertical_image", and -1 for unknown keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "text",
      "type",
      "url",
      "horizontal_image",
      "vertical_image"
  )
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")
  private val nullableTopHighlightBannerLinkTypeResponseAdapter:
          JsonAdapter<TopHighlightBannerLinkTypeResponse?> = moshi.adapter(
      TopHighlightBannerLinkTypeResponse::class.java, emptySet(), "type")

  /**
   * Looked up only when an image key is missing, then reused; concurrent first lookups store
   * equivalent constructors.
   */
  @Volatile
  private var constructorRef: Constructor<TopHighlightBannerResponse>? = null

  override fun fromJson(reader: JsonReader): TopHighlightBannerResponse {
    // A missing key for any of the first four fields leaves its local null, which the constructor
    // takes as is.
    var id: String? = null
    var text: String? = null
    var type: TopHighlightBannerLinkTypeResponse? = null
    var url: String? = null
    var horizontalImage: String? = null
    var verticalImage: String? = null
    // Every bit set means "use the default"; bits are cleared for parameters read from JSON.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableTopHighlightBannerLinkTypeResponseAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        4 -> {
          horizontalImage = nullableStringAdapter.fromJson(reader)
          // 0x10 is bit 4, matching the fifth parameter horizontalImage; clearing it records that
          // the key was read.
          mask = mask and 0x10.inv()
        }
        5 -> {
          verticalImage = nullableStringAdapter.fromJson(reader)
          // 0x20 is bit 5, matching the sixth parameter verticalImage.
          mask = mask and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // 0xffffffcf is -1 with 0x10 and 0x20 cleared, so this holds only when both image keys
    // appeared. Example: only horizontal_image present leaves mask 0xffffffef, so the else branch
    // runs and verticalImage takes its default null.
    if (mask == 0xffffffcf.toInt()) {
      return TopHighlightBannerResponse(
          /*id =*/ id,
      /*text =*/ text,
      /*type =*/ type,
      /*url =*/ url,
      /*horizontalImage =*/ horizontalImage,
      /*verticalImage =*/ verticalImage
      )
    } else {
      // Parameter types must match the six fields in order, followed by the Int mask and the
      // marker; each parameter whose bit is still set receives its declared default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: TopHighlightBannerResponse::class.java
          .getDeclaredConstructor(String::class.java, String::class.java,
          TopHighlightBannerLinkTypeResponse::class.java, String::class.java,
          String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      return localConstructor.newInstance(
          /*id =*/ id,
      /*text =*/ text,
      /*type =*/ type,
      /*url =*/ url,
      /*horizontalImage =*/ horizontalImage,
      /*verticalImage =*/ verticalImage,
      /*mask =*/ mask,
      /*DefaultConstructorMarker =*/ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TopHighlightBannerResponse?) {
    // A null value is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("type")
    nullableTopHighlightBannerLinkTypeResponseAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    // Image fields are written under their snake_case JSON names, the same ones read back through
    // options.
    writer.name("horizontal_image")
    nullableStringAdapter.toJson(writer, value_.horizontalImage)
    writer.name("vertical_image")
    nullableStringAdapter.toJson(writer, value_.verticalImage)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(48)
        .append("GeneratedJsonAdapter(").append("TopHighlightBannerResponse").append(')')
        .toString()
  }
}
