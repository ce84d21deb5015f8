/*
 * Converts a SizeProfileStorage.SizeProfile to and from a JSON object with a single "actions"
 * array. Each array element goes through the SizeAction adapter that Moshi resolves for the list's
 * element type. Unknown keys are skipped, and an absent or null "actions" throws.
 */
package de.fenrorel.lounge.data.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SizeProfileStorage_SizeProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SizeProfileStorage.SizeProfile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actions")

  /**
   * The type is requested as a list of SizeAction, so Moshi builds its collection adapter around
   * the SizeAction adapter for the elements.
   */
  private val actionsAdapter: JsonAdapter<List<SizeProfileStorage.SizeAction>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      SizeProfileStorage.SizeAction::class.java), emptySet(), "actions")

  override fun toString(): String {
    return buildString(52) { append("GeneratedJsonAdapter(SizeProfileStorage.SizeProfile)") }
  }

  override fun fromJson(reader: JsonReader): SizeProfileStorage.SizeProfile {
    var actions: List<SizeProfileStorage.SizeAction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> actions = actionsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actions", "actions", reader)
      }
    }
    reader.endObject()
    // An empty array is accepted and gives a profile with no actions; only a missing key throws
    // here.
    return SizeProfileStorage.SizeProfile(actions ?: throw Util.missingProperty("actions", "actions",
        reader))
  }

  override fun toJson(writer: JsonWriter, value: SizeProfileStorage.SizeProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.endObject()
  }
}
