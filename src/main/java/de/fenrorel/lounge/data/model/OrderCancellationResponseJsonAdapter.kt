/*
 * Converts an OrderCancellationResponse to and from a JSON object with the keys "details" and
 * "items". Each value is handed to a Moshi adapter that is looked up once when this adapter is
 * built. fromJson walks the object's keys and matches them against a prebuilt options table, and
 * toJson writes the two keys in a fixed order.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderCancellationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCancellationResponse>() {
  /**
   * The index order here is what the when in fromJson relies on: 0 is "details" and 1 is "items".
   */
  val options: JsonReader.Options = JsonReader.Options.of("details", "items")

  val detailsAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "details")

  val itemsAdapter = moshi.adapter<List<CancellationArticleDetail>>(Types.newParameterizedType(List::class.java,
      CancellationArticleDetail::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): OrderCancellationResponse {
    reader.beginObject()
    var details: String? = null
    var items: List<CancellationArticleDetail>? = null
    while (reader.hasNext()) {
      // An unknown key gives -1, and that key and its value are skipped. A key that is missing
      // leaves its variable null. If a key appears twice, the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        0 -> details = detailsAdapter.fromJson(reader)
        1 -> items = itemsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderCancellationResponse(
        details = details,
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderCancellationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are always emitted as details then items, regardless of the order they were read in.
    writer.name("details")
    detailsAdapter.toJson(writer, value.details)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderCancellationResponse)"
}
