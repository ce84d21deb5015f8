/*
 * Holds one feature flag, read from compose_size_picker_enabled and false when absent. The
 * companion object registers it under the key size_picker with its adapter and default factories.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
public data class SizePickerConfig(
  @Json(name = "compose_size_picker_enabled")
  public val isComposeSizePickerEnabled: Boolean = false
) : FeatureConfig {
  public companion object : AbstractConfigKey<SizePickerConfig>(
    "size_picker",
    SizePickerConfigAdapterFactory.instance,
    SizePickerConfigDefaultFactory.instance
  )
}
