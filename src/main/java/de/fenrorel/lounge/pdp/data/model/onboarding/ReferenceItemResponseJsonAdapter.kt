/*
 * Reads and writes a ReferenceItemResponse as a JSON object whose four keys, size, brand_code,
 * size_class and display_size, are all required and non-null. fromJson walks the object once. It
 * matches each key against the options table and holds each value in a local nullable. It builds
 * the result only after endObject. toJson writes the same four keys in a fixed order and hands
 * size_class to the OnboardingSizeClassResponse adapter.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReferenceItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReferenceItemResponse>() {
  /**
   * selectName returns a name's position in this list, so the order must match the numbered when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("size", "brand_code", "size_class",
      "display_size")

  /**
   * This one string adapter serves size, brand_code and display_size.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "size")

  private val onboardingSizeClassResponseAdapter: JsonAdapter<OnboardingSizeClassResponse> =
      moshi.adapter(OnboardingSizeClassResponse::class.java, emptySet(), "sizeClass")

  override fun fromJson(reader: JsonReader): ReferenceItemResponse {
    // Stays null until its key is read; if a key appears twice, the later value overwrites the
    // earlier one.
    var size1: String? = null
    var brandCode: String? = null
    var sizeClass: OnboardingSizeClassResponse? = null
    var displaySize: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null fails here with unexpectedNull, which names both the property and
      // the JSON key. An absent key fails only after the loop, with missingProperty.
      when (reader.selectName(options)) {
        0 -> size1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
            reader)

        1 -> brandCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandCode",
            "brand_code", reader)

        2 -> sizeClass =
            onboardingSizeClassResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "sizeClass", "size_class", reader)

        3 -> displaySize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displaySize",
            "display_size", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor order. An object lacking both size and brand_code is
    // reported as missing size.
    return ReferenceItemResponse(
        size = size1 ?: throw Util.missingProperty("size", "size", reader),
        brandCode = brandCode ?: throw Util.missingProperty("brandCode", "brand_code", reader),
        sizeClass = sizeClass ?: throw Util.missingProperty("sizeClass", "size_class", reader),
        displaySize = displaySize ?: throw Util.missingProperty("displaySize", "display_size",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReferenceItemResponse?) {
    // A null value is rejected, not written as JSON null; callers that need null must wrap the
    // adapter with nullSafe().
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("size")
    stringAdapter.toJson(writer, value.size)

    writer.name("brand_code")
    stringAdapter.toJson(writer, value.brandCode)

    writer.name("size_class")
    onboardingSizeClassResponseAdapter.toJson(writer, value.sizeClass)

    writer.name("display_size")
    stringAdapter.toJson(writer, value.displaySize)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReferenceItemResponse)"
}
