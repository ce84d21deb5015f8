/*
 * Defines a feature config whose only setting is a flag, off by default.
 */
package de.fenrorel.lounge.image.featureconfig

import app.featureconfig.FeatureConfig
import qe.u_2

class ImageConfigImpl {
    @u_2(generateAdapter = true)
    data class WebpImageConfig(
        val isEnabled: Boolean = false
    ) : FeatureConfig {
        companion object
    }
}
