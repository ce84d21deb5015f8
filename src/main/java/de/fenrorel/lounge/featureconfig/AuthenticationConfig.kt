/*
 * Authentication feature config parsed by Moshi; a missing abTestFetchTimeoutMillis becomes 500,
 * an explicit null stays null, and VERSION is 1.0.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig
import app.featureconfig.FeatureConfigVersion as Version

@JsonClass(generateAdapter = true)
data class AuthenticationConfig(
    val abTestFetchTimeoutMillis: Long? = 500,
) : FeatureConfig {

    companion object {
        val VERSION = Version(1, 0)
    }
}
