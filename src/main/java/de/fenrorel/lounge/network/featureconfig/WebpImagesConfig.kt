package de.fenrorel.lounge.network.featureconfig

import featureconfig.FeatureConfig
import rc.u_2

/**
 * Built without arguments, isEnabled is false, so WebP stays off.
 */
@u_2(generateAdapter = true)
data class WebpImagesConfig(
    val isEnabled: Boolean = false,
) : FeatureConfig {

    companion object
}
