/*
 * Converts GlobalRetailEventResponse to and from JSON with Moshi. fromJson reads the object field
 * by field and records in a bit mask which defaulted fields appeared. It then calls the plain
 * constructor when all of them were present, or a cached reflective defaults constructor
 * otherwise. toJson writes all five names in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class GlobalRetailEventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalRetailEventResponse>() {
  /**
   * Positions here match the when branches in fromJson, from 0 for id to 4 for image.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content", "button_text",
      "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * Caches the reflective constructor so the lookup runs only until a value is stored; volatile
   * makes the stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<GlobalRetailEventResponse>? = null

  override fun fromJson(reader: JsonReader): GlobalRetailEventResponse {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var buttonText: String? = null
    var image: String? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id, title, content or button_text throws instead of being stored; only
        // image accepts null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "button_text",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> image = nullableStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 1 to 3 stand for title, content and buttonText, and clearing all three from -1 gives
    // 0xfffffff1. If only id and title are read, mask0 is 0xfffffffd, so content and buttonText
    // take their empty defaults.
    if (mask0 == 0xfffffff1.toInt()) {
      return GlobalRetailEventResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title as String,
          content = content as String,
          buttonText = buttonText as String,
          image = image
      )
    } else {
      // Missing values are filled in by the synthetic defaults constructor
      val localConstructor: Constructor<GlobalRetailEventResponse> = this.constructorRef
          ?: GlobalRetailEventResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing id throws here as well; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          content,
          buttonText,
          image,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GlobalRetailEventResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("button_text")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GlobalRetailEventResponse").append(')')
  }
}
