/*
 * Reads and writes AuthenticationConfig as a JSON object with two boolean fields. While reading, a
 * bit mask records which fields were present. The mask then decides whether the plain constructor
 * is used, or Kotlin's synthetic defaults constructor so that absent fields keep their declared
 * defaults.
 */
package de.fenrorel.lounge.authentication.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthenticationConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticationConfig>() {
  /**
   * Option indices 0 and 1 follow this order, which the when branches in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("force_open_sso",
      "time_based_lead_tracking_enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "shouldForceOpenSso")

  @Volatile
  private var constructorRef: Constructor<AuthenticationConfig>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AuthenticationConfig").append(')')
    }

  override fun fromJson(reader: JsonReader): AuthenticationConfig {
    // These false values are only placeholders. A field that is never read keeps its mask bit set,
    // and the constructor then uses its declared default.
    var shouldForceOpenSso: Boolean? = false
    var isTimeBasedLeadTrackingEnabled: Boolean? = false
    // All bits start set. Bit 0 stands for force_open_sso and bit 1 for
    // time_based_lead_tracking_enabled; reading a field clears its bit. A repeated key overwrites
    // the value and leaves the bit cleared. A JSON null throws.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shouldForceOpenSso = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shouldForceOpenSso", "force_open_sso", reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          isTimeBasedLeadTrackingEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTimeBasedLeadTrackingEnabled", "time_based_lead_tracking_enabled",
              reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when both bits are cleared, meaning both fields were present.
    if (mask1 == 0xfffffffc.toInt()) {
      return AuthenticationConfig(
        shouldForceOpenSso = shouldForceOpenSso!!,
        isTimeBasedLeadTrackingEnabled = isTimeBasedLeadTrackingEnabled!!
      )
    }
    // Looked up once and kept in a volatile field. Concurrent first calls may each look it up, and
    // the last one stored wins.
    val localConstructor: Constructor<AuthenticationConfig> = this.constructorRef ?:
        AuthenticationConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: only force_open_sso appears, so the mask is 0xfffffffe. Bit 1 is still set, so
    // isTimeBasedLeadTrackingEnabled takes its default false.
    return localConstructor.newInstance(shouldForceOpenSso, isTimeBasedLeadTrackingEnabled, mask1,
        null)
  }

  /**
   * Always writes both fields, including default values, so the output round-trips through
   * fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: AuthenticationConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("force_open_sso")
    booleanAdapter.toJson(writer, value_.shouldForceOpenSso)
    writer.name("time_based_lead_tracking_enabled")
    booleanAdapter.toJson(writer, value_.isTimeBasedLeadTrackingEnabled)
    writer.endObject()
  }
}
