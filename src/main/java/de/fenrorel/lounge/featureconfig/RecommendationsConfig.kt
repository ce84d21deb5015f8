/*
 * A recommendations config with a single size-advice flag, which stays off when the JSON leaves it
 * out.
 */
package de.fenrorel.lounge.featureconfig

import app.featureconfig.FeatureConfigVersion as FeatureKey
import app.featureconfig.FeatureConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationsConfig(
    val isSizeAdviceFlagEnabled: Boolean = false
) : FeatureConfig {
    companion object {
        @JvmField
        val featureId = FeatureKey(12, 0)
    }
}
