/*
 * Serializes TrackingConfig to and from a seven-key JSON object. fromJson walks the object once
 * and matches names against the options list by index. It decodes each value with one of three
 * shared primitive adapters and clears that property's bit in mask0. Only when all seven bits are
 * cleared is the data class constructed normally; otherwise the cached synthetic default-arguments
 * constructor receives the mask, so each absent property takes its declared default. toJson writes
 * the seven keys in declaration order.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util3.HashUtils
import java.lang.reflect.Constructor

public class TrackingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingConfig>() {
  /**
   * The index of each name here is both the branch number in fromJson and the bit position in
   * mask0, so reordering this list requires changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("install_tracking_reporting_enabled",
      "google_referrer_api_enabled", "awin_commission_group", "attribution_window_minutes",
      "ga4_webview_tracker_enabled", "ua360_tracking_disabled",
      "consent_3_years_expiry_enabled")

  /**
   * One Boolean adapter serves all five Boolean properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isInstallTrackingDebugEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adjustCommissionGroup")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "adjustWindowInMinutes")

  @Volatile
  private var cachedConstructor: Constructor<TrackingConfig>? = null

  override fun fromJson(reader: JsonReader): TrackingConfig? {
    // These starting values are placeholders. isInstallTrackingDebugEnabled starts false and
    // adjustWindowInMinutes starts 0, but when their keys are absent the constructor ignores these
    // values and uses the class defaults true and 60.
    var isInstallTrackingDebugEnabled: Boolean = false
    var isGoogleReferrerApiEnabled: Boolean = false
    var adjustCommissionGroup: String? = null
    var adjustWindowInMinutes: Int = 0
    var isHeadlessWebViewEnabled: Boolean = false
    var isUA360Disabled: Boolean = false
    var is3YearsReAskEnabled: Boolean = false
    // Set bits mark properties missing from the JSON, which then take their defaults.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isInstallTrackingDebugEnabled =  booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInstallTrackingDebugEnabled", "install_tracking_reporting_enabled",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          isGoogleReferrerApiEnabled =  booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGoogleReferrerApiEnabled", "google_referrer_api_enabled",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // Unlike the other branches there is no null check, so an explicit JSON null sets the
          // group to null and still clears bit 2.
          adjustCommissionGroup = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          adjustWindowInMinutes =  intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adjustWindowInMinutes", "attribution_window_minutes",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          isHeadlessWebViewEnabled =  booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHeadlessWebViewEnabled", "ga4_webview_tracker_enabled",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isUA360Disabled =  booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUA360Disabled", "ua360_tracking_disabled",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          is3YearsReAskEnabled =  booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is3YearsReAskEnabled", "consent_3_years_expiry_enabled",
              reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // The seven bits 0x01 through 0x40 together form 0x7f, so a complete object leaves mask0 at
    // 0x7f.inv(), which is -128. Example: if only attribution_window_minutes is present, mask0
    // becomes -1 and 8.inv(), which is -9. The reflective path then runs, and bits 0, 1, 2, 4, 5
    // and 6 select their defaults.
    @Suppress("UNCHECKED_CAST") return if (mask0 == 0x7f.inv()) {
      TrackingConfig(
          isInstallTrackingDebugEnabled = isInstallTrackingDebugEnabled,
          isGoogleReferrerApiEnabled = isGoogleReferrerApiEnabled,
          adjustCommissionGroup = adjustCommissionGroup,
          adjustWindowInMinutes = adjustWindowInMinutes,
          isHeadlessWebViewEnabled = isHeadlessWebViewEnabled,
          isUA360Disabled = isUA360Disabled,
          is3YearsReAskEnabled = is3YearsReAskEnabled
      )
    } else {
      // The parameter types list the seven properties in declaration order, followed by the Int
      // mask and the marker. Any change to the data class's properties must be mirrored here and
      // in the newInstance arguments.
      val localConstructor: Constructor<TrackingConfig> = this.cachedConstructor ?:
          TrackingConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.cachedConstructor = it }
      localConstructor.newInstance(
          isInstallTrackingDebugEnabled,
          isGoogleReferrerApiEnabled,
          adjustCommissionGroup,
          adjustWindowInMinutes,
          isHeadlessWebViewEnabled,
          isUA360Disabled,
          is3YearsReAskEnabled,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws unless the adapter is wrapped with nullSafe(). Boolean and Int properties
   * are written even when they equal their defaults.
   */
  override fun toJson(writer: JsonWriter, value_: TrackingConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("install_tracking_reporting_enabled")
    booleanAdapter.toJson(writer, value_.isInstallTrackingDebugEnabled)
    writer.name("google_referrer_api_enabled")
    booleanAdapter.toJson(writer, value_.isGoogleReferrerApiEnabled)
    writer.name("awin_commission_group")
    stringAdapter.toJson(writer, value_.adjustCommissionGroup)
    writer.name("attribution_window_minutes")
    intAdapter.toJson(writer, value_.adjustWindowInMinutes)
    writer.name("ga4_webview_tracker_enabled")
    booleanAdapter.toJson(writer, value_.isHeadlessWebViewEnabled)
    writer.name("ua360_tracking_disabled")
    booleanAdapter.toJson(writer, value_.isUA360Disabled)
    writer.name("consent_3_years_expiry_enabled")
    booleanAdapter.toJson(writer, value_.is3YearsReAskEnabled)
    writer.endObject()
  }

  /**
   * The first argument, 36, matches the length of the label string.
   */
  public override fun toString(): String = HashUtils.newBuilderWith(36, "GeneratedJsonAdapter(TrackingConfig)")
}
