/*
 * Converts PlusBenefitResponse to and from JSON with Moshi. fromJson reads the fields, clears a
 * bit in a mask for each defaulted field it sees, and then picks either the direct constructor or
 * the reflective defaults constructor. Every field is nullable, so no input value throws for being
 * null.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PlusBenefitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlusBenefitResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "state", "expires_at")

  private val nullableTypeAdapter: JsonAdapter<PlusBenefitResponse.Type?> =
      moshi.adapter(PlusBenefitResponse.Type::class.java, emptySet(), "type")

  private val nullableStateAdapter: JsonAdapter<PlusBenefitResponse.State?> =
      moshi.adapter(PlusBenefitResponse.State::class.java, emptySet(), "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "expiresAt")

  /**
   * Cached after the first lookup; volatile makes the stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PlusBenefitResponse>? = null

  override fun fromJson(reader: JsonReader): PlusBenefitResponse {
    var type: PlusBenefitResponse.Type? = null
    var state: PlusBenefitResponse.State? = null
    var expiresAt: String? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // type has no default and no missing check, so it becomes null whether it is absent or
        // null.
        0 -> type = nullableTypeAdapter.fromJson(reader)
        1 -> {
          state = nullableStateAdapter.fromJson(reader)
          // Bit 1 tracks state and bit 2 tracks expiresAt; an explicit JSON null still clears the
          // bit.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          expiresAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, which means both state and expires_at appeared.
    // For {"type":"EXCLUSIVE"} the mask stays -1, and the defaults constructor sets both fields to
    // null.
    if (mask0 == 0xfffffff9.toInt()) {
      return PlusBenefitResponse(
          type = type,
          state = state,
          expiresAt = expiresAt
      )
    } else {
      // Missing values are filled in by the synthetic defaults constructor
      val localConstructor: Constructor<PlusBenefitResponse> = this.constructorRef
          ?: PlusBenefitResponse::class.java.getDeclaredConstructor(PlusBenefitResponse.Type::class.java,
              PlusBenefitResponse.State::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type,
          state,
          expiresAt,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three names even when their values are null, each through its nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: PlusBenefitResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("state")
    nullableStateAdapter.toJson(writer, value_.state)
    writer.name("expires_at")
    nullableStringAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }

  /**
   * 41 is 21 for the prefix, 19 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PlusBenefitResponse").append(')')
  }
}
