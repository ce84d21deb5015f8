/*
 * Moshi-readable feature config holding start and end dates as raw strings; nothing here parses or
 * compares them.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig
import app.featureconfig.FeatureConfigVersion

@JsonClass(generateAdapter = true)
data class XmasConfig(
    val startDate: String? = null,
    val endDate: String? = null
) : FeatureConfig {
    companion object {
        val version = FeatureConfigVersion(19, 0)
    }
}
