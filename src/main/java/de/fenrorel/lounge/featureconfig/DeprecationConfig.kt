/*
 * Moshi-readable feature config carrying one optional string, facebookTransitionWorkflow, which
 * stays null when the JSON omits it.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig
import app.featureconfig.FeatureConfigVersion

@JsonClass(generateAdapter = true)
data class DeprecationConfig(val facebookTransitionWorkflow: String? = null) : FeatureConfig {
    companion object {
        val version = FeatureConfigVersion(7, 0)
    }
}
