/*
 * Moshi-parsed feature config whose ccfPosition falls back to 2 when JSON omits it.
 */
package de.fenrorel.lounge.featureconfig

import app.featureconfig.FeatureConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrossFilteringConfig(
    val ccfPosition: Int = 2,
) : FeatureConfig {

    companion object
}
