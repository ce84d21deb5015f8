/*
 * Moshi-readable feature config holding one cart flag, which is false when the JSON leaves it out.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig
import app.featureconfig.FeatureConfigVersion

@JsonClass(generateAdapter = true)
data class CartConfig(
    val showsRealRetailPrice: Boolean = false
) : FeatureConfig {
    companion object {
        val version = FeatureConfigVersion(1, 0)
    }
}
