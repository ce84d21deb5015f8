/*
 * Holds the tracking feature settings, each property mapped to a differently named JSON key.
 * Defaults differ per field: install tracking is on, the attribution window is 60 minutes, the
 * commission group is null, and all other switches are off.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
public data class TrackingConfig(
  @Json(name = "install_tracking_reporting_enabled")
  public val isInstallTrackingDebugEnabled: Boolean = true,
  @Json(name = "google_referrer_api_enabled")
  public val isGoogleReferrerApiEnabled: Boolean = false,
  @Json(name = "awin_commission_group")
  public val adjustCommissionGroup: String? = null,
  @Json(name = "attribution_window_minutes")
  public val adjustWindowInMinutes: Int = 60,
  @Json(name = "ga4_webview_tracker_enabled")
  public val isHeadlessWebViewEnabled: Boolean = false,
  @Json(name = "ua360_tracking_disabled")
  public val isUA360Disabled: Boolean = false,
  @Json(name = "consent_3_years_expiry_enabled")
  public val is3YearsReAskEnabled: Boolean = false
) : FeatureConfig {
  /** Install tracking is off: the referrer receiver then stores no install referrer. */
  public fun isDisabled(): Boolean = !isInstallTrackingDebugEnabled

  /**
   * The key tracking plus the adapter and default factories are handed to AbstractConfigKey, so
   * callers reach this config through the companion.
   */
  public companion object : AbstractConfigKey<TrackingConfig>(
    "tracking",
    TrackingConfigAdapterFactory.instance,
    TrackingConfigDefaultFactory.instance
  )
}
