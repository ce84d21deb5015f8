/*
 * Converts between JSON objects and TabResponse with Moshi. fromJson reads the five known keys
 * into locals through delegate adapters and skips unknown keys. When global_retail_event was
 * present it calls the plain constructor; otherwise it uses a cached reflective constructor that
 * applies defaults. toJson writes the same five keys in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TabResponse>() {

  /**
   * Order sets the when branches in fromJson: selectName gives 0 for "id" through 4 for
   * "global_retail_event", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "thb",
      "gender",
      "global_retail_event"
  )
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")
  private val nullableTopHighlightBannerResponseAdapter:
          JsonAdapter<TopHighlightBannerResponse?> = moshi.adapter(
      TopHighlightBannerResponse::class.java, emptySet(), "thb")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "globalRetailEvent")

  /**
   * Looked up on the first decode that needs it and reused afterwards; concurrent first lookups
   * just store equivalent constructors.
   */
  @Volatile
  private var constructorRef: Constructor<TabResponse>? = null

  override fun fromJson(reader: JsonReader): TabResponse {
    var id: String? = null
    var name: String? = null
    var thb: TopHighlightBannerResponse? = null
    var gender: String? = null
    // This starting value is ignored when the key is absent, because the mask bit stays set and
    // the defaults constructor computes the value itself.
    var globalRetailEvent: Boolean? = false
    // Bit 4, value 16, stands for the fifth constructor parameter, globalRetailEvent.
    val BIT_globalRetailEvent = 1 shl 4
    // Every bit set means "use the default"; bits are cleared for parameters read from JSON.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> thb = nullableTopHighlightBannerResponseAdapter.fromJson(reader)
        3 -> gender = nullableStringAdapter.fromJson(reader)
        4 -> {
          globalRetailEvent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "globalRetailEvent", "global_retail_event", reader)
          // Marks the key as present, e.g. mask -1 becomes -17, which equals
          // BIT_globalRetailEvent.inv().
          mask = mask and BIT_globalRetailEvent.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Absent id, name, thb or gender just stay null, so only global_retail_event decides which
    // constructor runs.
    if (mask == BIT_globalRetailEvent.inv()) {
      return TabResponse(
          id,
          name,
          thb,
          gender,
          /*globalRetailEvent =*/ globalRetailEvent!!
      )
    } else {
      // Mask still -1 here, so the constructor taking an Int mask and a marker fills in each
      // parameter whose bit is set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: TabResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java,
          TopHighlightBannerResponse::class.java, String::class.java,
          Boolean::class.javaPrimitiveType,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      return localConstructor.newInstance(
          /*id =*/ id,
          /*name =*/ name,
          /*thb =*/ thb,
          /*gender =*/ gender,
          /*globalRetailEvent =*/ globalRetailEvent?.let { it},
          /*mask =*/ mask,
          /*DefaultConstructorMarker =*/ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TabResponse?) {
    // A null value is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("thb")
    nullableTopHighlightBannerResponseAdapter.toJson(writer, value_.thb)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("global_retail_event")
    booleanAdapter.toJson(writer, value_.globalRetailEvent)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(33)
        .append("GeneratedJsonAdapter(").append("TabResponse").append(')')
        .toString()
  }
}
