/*
 * Carries one switch for the sustainability feature, read from the JSON key enabled and false by
 * default, and registered under the config key sustainability.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
public data class SustainabilityConfig(
  @Json(name = "enabled")
  public val isEnabled: Boolean = false
) : FeatureConfig {
  public companion object : AbstractConfigKey<SustainabilityConfig>(
    "sustainability",
    SustainabilityConfigAdapterFactory.instance,
    SustainabilityConfigDefaultFactory.instance
  )
}
