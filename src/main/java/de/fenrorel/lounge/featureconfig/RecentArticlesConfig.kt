/*
 * Moshi-readable feature config giving the solnoMex carousel position and size.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig
import app.featureconfig.FeatureConfigVersion

/**
 * Absent JSON fields fall back to position 11 and size 10.
 */
@JsonClass(generateAdapter = true)
data class RecentArticlesConfig(
    val solnoMexPosition: Int = 11,
    val solnoMexCarouselSize: Int = 10
) : FeatureConfig {
    companion object {
        val version = FeatureConfigVersion(13, 0)
    }
}
