/*
 * Holds the cross-filtering feature setting, a position defaulting to 2, which Moshi parses
 * through an adapter made for it.
 */
package de.fenrorel.lounge.ccf.config

import com.squareup.moshi.JsonClass
import uh.ValueRange
import app.featureconfig.FeatureConfig as Config

@JsonClass(generateAdapter = true)
data class CrossFilteringConfig(
    val ccfPosition: Int = 2,
) : Config {
    companion object {
        @JvmField
        val ccfPositionRange = ValueRange(1, 0)
    }
}
