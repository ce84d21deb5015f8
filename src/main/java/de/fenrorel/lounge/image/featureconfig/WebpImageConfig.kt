/*
 * A config with one isEnabled switch, false unless the parsed data sets it, identified by
 * featureId.
 */
package de.fenrorel.lounge.image.featureconfig

import configs.FeatureKey
import app.featureconfig.FeatureConfig
import pe.u_2

@u_2(generateAdapter = true)
data class WebpImageConfig(
    val isEnabled: Boolean = false
) : FeatureConfig {
    companion object {
        @JvmField
        val featureId = FeatureKey(17, 0)
    }
}
