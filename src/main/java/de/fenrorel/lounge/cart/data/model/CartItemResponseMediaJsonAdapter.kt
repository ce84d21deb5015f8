package de.fenrorel.lounge.cart.data.model

import app.util3.HashUtils
import y8.G_2
import y8.o_2
import y8.s_2
import y8.t_2
import y8.z_2

/**
 * Maps media entries. The keys "media_type" and "alt_text" are read into mediaType and altText.
 */
public class CartItemResponseMediaJsonAdapter(moshi: G_2) :
    o_2<CartItemResponseMedia>() {
  private val options: s_2 = s_2.a("media_type", "path", "alt_text")

  private val nullableMediaTypeAdapter: o_2<MediaType?> =
      moshi.c(MediaType::class.java, emptySet(), "mediaType")

  private val nullableStringAdapter: o_2<String?> = moshi.c(String::class.java,
      emptySet(), "path")

  /**
   * No key is required. An empty object yields a CartItemResponseMedia with all three properties
   * null.
   */
  override fun fromJson(reader: t_2): CartItemResponseMedia {
    var mediaType: MediaType? = null
    var path: String? = null
    var altText: String? = null

    reader.g()
    while (reader.p()) {
      when (reader.p0(options)) {
        0 -> mediaType = nullableMediaTypeAdapter.fromJson(reader)
        1 -> path = nullableStringAdapter.fromJson(reader)
        // altText reuses the nullable String adapter that was created for path.
        2 -> altText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.r0()
          reader.s0()
        }
      }
    }
    reader.k()
    return CartItemResponseMedia(
        mediaType = mediaType,
        path = path,
        altText = altText
    )
  }

  override fun toJson(writer: z_2, value_: CartItemResponseMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.r("media_type")
    nullableMediaTypeAdapter.toJson(writer, value_.mediaType)
    writer.r("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.r("alt_text")
    nullableStringAdapter.toJson(writer, value_.altText)
    writer.l()
  }

  /**
   * 43 is the length of the string: 21 + 21 + 1.
   */
  override fun toString(): String = HashUtils.newBuilderWith(43, "GeneratedJsonAdapter(CartItemResponseMedia)")
}
