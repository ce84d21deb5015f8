/*
 * Converts a SizeProfileStorage.SizeAction to and from a JSON object whose keys match the property
 * names. fromJson reads size, garmentType and type as required constructor arguments, while
 * createdAt is not a constructor argument and is set on the built object afterwards. toJson writes
 * all four keys, including createdAt.
 */
package de.fenrorel.lounge.data.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.catalog.data.GarmentType

internal class SizeProfileStorage_SizeActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SizeProfileStorage.SizeAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("size", "garmentType", "type", "createdAt")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "size")

  private val garmentTypeAdapter: JsonAdapter<GarmentType> =
      moshi.adapter(GarmentType::class.java, emptySet(), "garmentType")

  private val typeAdapter: JsonAdapter<SizeProfileStorage.SizeActionType> =
      moshi.adapter(SizeProfileStorage.SizeActionType::class.java, emptySet(), "type")

  /**
   * Uses the primitive long type, so a JSON null createdAt is rejected by the null check in
   * fromJson rather than stored.
   */
  private val createdAtAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "createdAt")

  override fun toString(): String {
    return buildString(51) { append("GeneratedJsonAdapter(SizeProfileStorage.SizeAction)") }
  }

  override fun fromJson(reader: JsonReader): SizeProfileStorage.SizeAction {
    var size: String? = null
    var garmentType: GarmentType? = null
    var type: SizeProfileStorage.SizeActionType? = null
    var createdAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> size = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("size", "size", reader)
        1 -> garmentType = garmentTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("garmentType", "garmentType", reader)
        // type is read through the adapter Moshi supplies for SizeActionType, so an unrecognized
        // value fails inside that adapter rather than here.
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> createdAt = createdAtAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdAt", "createdAt", reader)
      }
    }
    reader.endObject()
    // Missing size, garmentType or type throws; later values for a repeated key replace earlier
    // ones.
    return SizeProfileStorage.SizeAction(
        size = size ?: throw Util.missingProperty("size", "size", reader),
        garmentType = garmentType ?: throw Util.missingProperty("garmentType", "garmentType",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    ).apply {
      // When the JSON has no createdAt, the value assigned during construction is kept. For
      // example, reading {"size":"M","garmentType":...,"type":...} leaves createdAt at whatever
      // the object set for itself.
      this.createdAt = createdAt ?: this.createdAt
    }
  }

  override fun toJson(writer: JsonWriter, value: SizeProfileStorage.SizeAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    stringAdapter.toJson(writer, value.size)
    writer.name("garmentType")
    garmentTypeAdapter.toJson(writer, value.garmentType)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("createdAt")
    createdAtAdapter.toJson(writer, value.createdAt)
    writer.endObject()
  }
}
