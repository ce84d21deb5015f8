/*
 * Moshi-parsed feature config for WebP images, off unless JSON sets isEnabled.
 */
package de.fenrorel.lounge.network.featureconfig

import app.featureconfig.FeatureConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebpImagesConfig(
    val isEnabled: Boolean = false,
) : FeatureConfig {

    companion object
}
