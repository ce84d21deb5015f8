package de.fenrorel.lounge.abtesting.configo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.featureconfig.FeatureConfig

import de.fenrorel.lounge.featureconfig.AbstractConfigKey

/**
 * Absent JSON keys fall back to these defaults: Configo A/B tests off and no A/A test id.
 */
@JsonClass(generateAdapter = true)
data class ConfigoAbTestsConfig(
    @Json(name = "configo_ab_tests_enabled") val isAbTestsThroughConfigoEnabled: Boolean = false,
    @Json(name = "configo_aa_test_id") val aaTestExperimentProjectId: String? = null
) : FeatureConfig {
    /**
     * The companion is the lookup key, stored under "ab_tests" with its generated adapter and the
     * defaults above.
     */
    companion object : AbstractConfigKey<ConfigoAbTestsConfig>(
        "ab_tests",
        { moshi -> ConfigoAbTestsConfigJsonAdapter(moshi) },
        { ConfigoAbTestsConfig() }
    )
}
